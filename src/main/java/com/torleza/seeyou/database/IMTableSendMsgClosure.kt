/*
 * Builds an outgoing IMMessage from values captured at construction and stores it under uid in the
 * given database, so the whole send can be handed around as one function of SQLiteDatabase.
 */
package com.torleza.seeyou.database

import android.database.sqlite.SQLiteDatabase

import com.torleza.seeyou.model.domain.IMMessage
import com.torleza.seeyou.model.domain.IMUserInfo

/**
 * 将发送消息封装为Lambda回调
 */
internal class IMTableSendMsgClosure(
    private val table: IMTable,
    private val user: IMUserInfo,
    private val content: String,
    private val seqNum: String,
    private val date: Long,
    private val type: Int,
    private val status: Int,
    private val uid: Long
) :
    (SQLiteDatabase) -> IMMessage {

    override fun invoke(db: SQLiteDatabase): IMMessage {
        val imMessage = IMMessage()
        imMessage.target = user
        imMessage.content = content
        imMessage.sequenceNum = seqNum
        imMessage.date = date
        imMessage.type = type
        imMessage.status = status

        // The with block makes table the receiver for the storeMessage call on db, after every
        // field is set.
        with(table) { db.storeMessage(uid, imMessage) }
        return imMessage
    }

}
