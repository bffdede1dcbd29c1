/*
 * Keeps each logged-in user's blacklist as rows of blocked uid, owner _uid and the IMUserInfo
 * serialized to JSON. Every operation filters by LoginMgr's current uid, read when the method is
 * called. Writes go through sqliteMgr.write, and reads go through sqliteMgr.read, which hands the
 * result to a success callback.
 */
package com.torleza.seeyou.database

import android.database.sqlite.SQLiteDatabase

import com.torleza.seeyou.core.DBCreator
import com.torleza.seeyou.core.LoginMgr
import com.torleza.seeyou.core.SQLiteMgr
import com.torleza.seeyou.core.execSql
import com.torleza.seeyou.core.getStringField
import com.torleza.seeyou.model.domain.IMUserInfo
import com.torleza.seeyou.utils.JSON
import com.torleza.seeyou.utils.Logging

class BlackListTable(mgr: SQLiteMgr) : DBCreator(mgr) {
    private val tableName = "black_list"

    /**
     * IF NOT EXISTS makes a repeated create leave existing rows alone.
     */
    override fun onCreate(db: SQLiteDatabase) {
        execSql("""--黑名单--
        CREATE TABLE IF NOT EXISTS $tableName (
            `uid`   LONG NOT NULL,
            `_uid`  LONG NOT NULL,
            `info`  TEXT NOT NULL
        )
        """, db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun saveBlackList(blackList: List<IMUserInfo>) {
        val loginUID = LoginMgr.INSTANCE.uid
        // Replaces the whole list: the owner's rows are deleted, then each entry is inserted. An
        // empty list leaves no rows.
        sqliteMgr.write({ db ->
            execSql("""
            DELETE FROM $tableName WHERE _uid = $loginUID
            """, db)
            blackList.forEach {
                execSql("""
            INSERT INTO $tableName
            VALUES
            (${it.uid}, $loginUID, ?)
            """, db, JSON.toJson(it))
            }
        })
    }

    fun getBlackList(success: (List<IMUserInfo>) -> Unit) {
        val loginUID = LoginMgr.INSTANCE.uid
        sqliteMgr.read({ db ->
            val list = ArrayList<IMUserInfo>()
            db.rawQuery("""
            SELECT * FROM $tableName WHERE _uid = $loginUID
            """, arrayOf<String>()).use {
                while (it.moveToNext()) {
                    // Only the JSON info column is parsed; the uid columns just select rows.
                    list.add(JSON.fromJson(it.getStringField("info"), IMUserInfo::class.java))
                }
                Logging.d("queryList <= ${list.size} item")
            }
            list
        }, success)
    }

    /**
     * There is no uniqueness check, so adding a uid twice stores two rows, and getBlackList
     * returns both.
     */
    fun add(info: IMUserInfo) {
        val loginUID = LoginMgr.INSTANCE.uid
        sqliteMgr.write({ db ->
            execSql("""
            INSERT INTO $tableName
            VALUES
            (${info.uid}, $loginUID, ?)
            """, db, JSON.toJson(info))
        })
    }

    /**
     * Deletes every row for that uid under the current login, including duplicates.
     */
    fun remove(uid: Long) {
        val loginUID = LoginMgr.INSTANCE.uid
        sqliteMgr.write({ db ->
            execSql("""
            DELETE FROM $tableName
            WHERE
            uid = $uid AND _uid = $loginUID
            """, db)
        })
    }
}
