/*
 * Replaces all favorite-room rows owned by one uid with the given rooms, then reads those rows
 * back and returns how many there are. The instance is a function from SQLiteDatabase to Int, so
 * the caller supplies the database, and the delete, the inserts and the query run on it in that
 * order.
 */
package com.torleza.seeyou.database

import android.database.sqlite.SQLiteDatabase
import com.torleza.seeyou.core.cursorToObject
import com.torleza.seeyou.core.execSql
import com.torleza.seeyou.core.forEach
import com.torleza.seeyou.core.querySql
import com.torleza.seeyou.model.domain.RoomInfo
import com.torleza.seeyou.utils.Logging

internal class FavoriteRoomsTableReplaceRoomsAction(
        private val table: FavoriteRoomsTable,
        private val uid: Long,
        private val rooms: List<RoomInfo>
) : (SQLiteDatabase) -> Int {
    override fun invoke(database: SQLiteDatabase): Int {
        //删除既存
        execSql("""
            DELETE FROM ${table.tableName}
            WHERE _uid = ?
            """, database, uid)

        // An empty rooms list leaves the uid with no rows, so the result is 0.
        rooms.forEach { room ->
            execSql("""
                INSERT INTO ${table.tableName}
                (_uid, id, name, area_id, logo_url, count)
                VALUES
                (?, ?, ?, ?, ?, ?)
                """, database, uid, room.roomId, room.name, room.areaId, room.logoURL, room.count)
        }

        val queryResultRooms = """
            SELECT * FROM ${table.tableName}
            WHERE _uid = ?
            """.querySql(database, uid) {
            mutableListOf<RoomInfo>().apply {
                this@querySql.forEach {
                    add(it.cursorToObject(RoomInfo::class.java))
                }

                Logging.d("queryList <= $size item")
            }
        }

        // The count comes from the rows read back for uid, not from rooms.size.
        return queryResultRooms.size
    }
}
