/*
 * Keeps each user's favorite rooms in one SQLite table whose rows are tagged with the LoginMgr uid
 * read at call time, so queries see only that user's rows. Reads and writes go through sqliteMgr:
 * a database lambda produces a value that a second lambda receives. Every write ends by posting a
 * CollectionChangeEvent; add and remove post the user's row count after the change.
 */
package com.torleza.seeyou.database

import android.database.sqlite.SQLiteDatabase
import com.torleza.seeyou.core.DBCreator
import com.torleza.seeyou.core.EventMgr
import com.torleza.seeyou.core.LoginMgr
import com.torleza.seeyou.core.SQLiteMgr
import com.torleza.seeyou.core.execSql
import com.torleza.seeyou.core.queryList
import com.torleza.seeyou.model.domain.RoomInfo
import com.torleza.seeyou.model.event.CollectionChangeEvent

class FavoriteRoomsTable(mgr: SQLiteMgr) : DBCreator(mgr) {

    internal val tableName = "favorite_rooms"

    override fun onCreate(db: SQLiteDatabase) {
        // Nothing makes (_uid, id) unique, so adding the same room twice stores two rows.
        execSql("""--收藏房间表--
        CREATE TABLE IF NOT EXISTS $tableName (
            `_id`         INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,  --自增主键
            `_uid`        INTEGER NOT NULL,                            --拥有者id
            `id`          INTEGER NOT NULL,                            --房间id
            `name`        TEXT,                                        --房间名
            `area_id`     INTEGER NOT NULL,                            --区域id
            `logo_url`    TEXT,                                        --logo
            `count`       LONG    NOT NULL                             --房间人数
        )
        """, db)
    }

    /**
     * Empty, so a version change leaves this table's existing schema unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    fun saveFavoriteRooms(rooms: List<RoomInfo>) {
        val uid = LoginMgr.INSTANCE.uid
        sqliteMgr.write(FavoriteRoomsTableReplaceRoomsAction(this, uid, rooms), { result ->
            EventMgr.INSTANCE.post(CollectionChangeEvent(result))
        })
    }

    fun getFavoriteRooms(call: ResultCall<List<RoomInfo>>) {
        val uid = LoginMgr.INSTANCE.uid
        // When call.resultCallback is null, the rows are still read but nobody receives them.
        sqliteMgr.read({ db ->
            db.queryList<RoomInfo>("""
            SELECT * FROM $tableName
            WHERE _uid = ?
            """, uid)
        }, { rooms ->
            call.resultCallback?.onResult(rooms)
        })
    }

    fun getFavoriteRoomCount(call: ResultCall<Int>) {
        val uid = LoginMgr.INSTANCE.uid
        // Counts by loading every row for the uid as RoomInfo objects and taking the list size;
        // with no rows the callback gets 0.
        sqliteMgr.read({ db ->
            db.queryList<RoomInfo>("""
            SELECT * FROM $tableName
            WHERE _uid = ?
            """, uid).size
        }, { count ->
            call.resultCallback?.onResult(count)
        })
    }

    fun addToFavorite(room: RoomInfo) {
        val uid = LoginMgr.INSTANCE.uid
        // The count runs in the same write block after the insert, so it includes the new row,
        // e.g. two saved rooms become 3.
        sqliteMgr.write({ db ->
            //加入房间
            execSql("""
            INSERT INTO $tableName
            (_uid, id, name, area_id, logo_url, count)
            VALUES
            (?, ?, ?, ?, ?, ?)
            """, db, uid, room.roomId, room.name, room.areaId, room.logoURL, room.count)
            ///查询有多少房间
            db.queryList<RoomInfo>("""
            SELECT * FROM $tableName
            WHERE _uid = ?
            """, uid).size
        }, { result ->
            EventMgr.INSTANCE.post(CollectionChangeEvent(result))
        })
    }

    fun removeFromFavorite(roomId: Long) {
        val uid = LoginMgr.INSTANCE.uid
        sqliteMgr.write({ db ->
            execSql("""
            DELETE FROM $tableName
            WHERE _uid = ? AND id = ?
            """, db, uid, roomId)
            // Counted after the delete, so removing a room that is not saved still posts an event
            // with the unchanged count.
            db.queryList<RoomInfo>("""
            SELECT * FROM $tableName
            WHERE _uid = ?
            """, uid).size
        }, { result ->
            EventMgr.INSTANCE.post(CollectionChangeEvent(result))
        })
    }
}
