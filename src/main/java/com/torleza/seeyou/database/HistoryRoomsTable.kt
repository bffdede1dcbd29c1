/*
 * Keeps a per-user list of rooms in the room_history table, scoped to whatever uid
 * LoginMgr.INSTANCE reports when each method is called. onCreate builds the table.
 * saveHistoryRecords replaces that uid's rows inside sqliteMgr.write. getHistoryRecords reads them
 * inside sqliteMgr.read alongside a ResultCall. removeFromRecord deletes a single room id.
 */
package com.torleza.seeyou.database

import android.database.sqlite.SQLiteDatabase
import com.torleza.seeyou.core.DBCreator
import com.torleza.seeyou.core.LoginMgr
import com.torleza.seeyou.core.SQLiteMgr
import com.torleza.seeyou.core.cursorToObject
import com.torleza.seeyou.core.execSql
import com.torleza.seeyou.core.forEach
import com.torleza.seeyou.core.querySql
import com.torleza.seeyou.model.domain.RoomInfo
import com.torleza.seeyou.utils.Logging

class HistoryRoomsTable(mgr: SQLiteMgr) : DBCreator(mgr) {

    internal val tableName = "room_history"

    override fun onCreate(db: SQLiteDatabase) {
        // IF NOT EXISTS lets this run against a database that already has the table without
        // failing.
        execSql("""--房间历史记录表--
        CREATE TABLE IF NOT EXISTS  $tableName (
            `_id`         INTEGER   NOT NULL PRIMARY KEY AUTOINCREMENT,  --自增主键
            `_uid`        INTEGER   NOT NULL,                            --拥有者id
            `id`          INTEGER   NOT NULL,                            --房间id
            `name`        TEXT      NOT NULL,                            --房间名
            `area_id`     INTEGER   NOT NULL,                            --区域id
            `logo_url`    TEXT      NOT NULL                             --logo
        )
        """, db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Deleting before inserting makes the stored history exactly the given list, and an empty list
     * clears it. Unlike the favorites table, room.count is not stored.
     */
    fun saveHistoryRecords(rooms: List<RoomInfo>) {
        val uid = LoginMgr.INSTANCE.uid
        sqliteMgr.write({
            //删除既存
            execSql("""
            DELETE FROM $tableName
            WHERE _uid = ?
            """, it, uid)

            rooms.forEach { room ->
                execSql("""
                INSERT INTO $tableName
                (_uid, id, name, area_id, logo_url)
                VALUES
                (?, ?, ?, ?, ?)
                """, it, uid, room.roomId, room.name, room.areaId, room.logoURL)
            }
        })
    }

    /**
     * The read block returns the list of rows for the current uid, which may be empty, and call is
     * handed to sqliteMgr.read together with it.
     */
    fun getHistoryRecords(call: ResultCall<List<RoomInfo>>) {
        val uid = LoginMgr.INSTANCE.uid
        sqliteMgr.read({ db ->
            val queryResultRooms = """
            SELECT * FROM $tableName
            WHERE _uid = ?
            """.querySql(db, uid) {
                arrayListOf<RoomInfo>().apply {
                    this@querySql.forEach {
                        add(it.cursorToObject(RoomInfo::class.java))
                    }

                    Logging.d("queryList <= $size item")
                }
            }

            queryResultRooms
        }, call)
    }

    /**
     * Removes rows matching both the current uid and roomId, so other users' history is untouched.
     * If nothing matches, nothing changes.
     */
    fun removeFromRecord(roomId: Long) {
        val uid = LoginMgr.INSTANCE.uid
        sqliteMgr.write({
            execSql("""
            DELETE FROM $tableName
            WHERE _uid = ? AND id = ?
            """, it, uid, roomId)
        })
    }
}
