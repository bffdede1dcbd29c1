/*
 * Creates a three-level location table, seeds it from a bundled asset and answers lookups on it.
 * onCreate builds the table and then runs the asset's statements. Each query method hands a
 * closure plus the caller's ResultCall to sqliteMgr.read, so results arrive through the callback
 * rather than as return values. Levels are linked upward through parent_id, from 2 to 1 to 0.
 */
package com.torleza.seeyou.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.torleza.seeyou.core.DBCreator
import com.torleza.seeyou.core.SQLiteMgr
import com.torleza.seeyou.core.cursorToObject
import com.torleza.seeyou.core.execSql
import com.torleza.seeyou.model.domain.AtomicLocation
import com.torleza.seeyou.model.domain.Location
import com.torleza.seeyou.model.domain.LocationEntry
import com.torleza.seeyou.utils.Logging
import java.io.BufferedReader
import java.io.InputStreamReader

class LocationTable(private val mContext: Context, mgr: SQLiteMgr) : DBCreator(mgr) {

    /**
     * Interpolated into every query below, so renaming it renames the table in all of them.
     */
    internal val tableName = "location"

    override fun onCreate(database: SQLiteDatabase) {
        execSql(
                """--城市地理位置--
        CREATE TABLE IF NOT EXISTS $tableName (
            id              INTEGER NOT NULL,
            parent_id       INTEGER NOT NULL,
            name            TEXT    NOT NULL,
            abbr            TEXT    NOT NULL,
            location_level  INTEGER NOT NULL
        )
        """, database)

        // This must run after the CREATE above so the inserts find the table. Each line is
        // executed on its own, so every line of the asset must hold one complete statement.
        BufferedReader(InputStreamReader(mContext.assets.open("location/location.sql"))).use { br ->
            br.lineSequence().forEach {
                database.execSQL(it)
            }
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    /**
     * The code is first looked up as a level-2 row. If found, its level-1 parent and level-0
     * grandparent complete the Location. Otherwise the code is taken as a level-1 id and the child
     * is null. Example: code 5 is a level-2 row with parent_id 3, and row 3 has parent_id 1,
     * giving Location(row 1, row 3, row 5).
     */
    fun locateByCode(code: Int, call: ResultCall<Location>) {
        sqliteMgr.read({ database ->
            fun queryOne(sql: String): AtomicLocation? {
                database.rawQuery(sql, arrayOf()).use { cursor ->
                    return if (cursor.moveToNext()) {
                        Logging.d("queryOne <= 1 item")
                        cursor.cursorToObject(AtomicLocation::class.java)
                    } else {
                        Logging.d("queryOne <= 0 item")
                        null
                    }
                }
            }

            try {
                val sql = """
                SELECT * FROM $tableName
                WHERE id = $code AND location_level = 2
                """
                return@read queryOne(sql)?.let { child ->
                    val sqlParent = """
                    SELECT * FROM $tableName
                    WHERE id = ${child.parentID} AND location_level = 1
                    """
                    // A missing parent throws here, and the catch below turns that into the
                    // placeholder.
                    val parent = queryOne(sqlParent)!!
                    val ancestorSql = """
                    SELECT * FROM $tableName
                    WHERE id = ${parent.parentID} AND location_level = 0
                    """
                    val ancestor = queryOne(ancestorSql)!!
                    Location(ancestor, parent, child)
                } ?: let {
                    val sqlParent = """
                    SELECT * FROM $tableName
                    WHERE id = $code AND location_level = 1
                    """
                    val parent = queryOne(sqlParent)!!
                    val ancestorSql = """
                    SELECT * FROM $tableName
                    WHERE id = ${parent.parentID} AND location_level = 0
                    """
                    val ancestor = queryOne(ancestorSql)!!
                    return@read Location(ancestor, parent, null)
                }
            } catch (e: Throwable) {
                // Any missing level or query failure yields a placeholder location
                return@read Location(AtomicLocation().apply {
                    name = "西柚星省"
                }, AtomicLocation().apply {
                    name = "市"
                }, null)
            }
        }, call)
    }

    /**
     * Matches rows of any level whose parent_id equals code. The result is empty when none match.
     */
    fun getChildren(code: Int, call: ResultCall<List<AtomicLocation>>) {
        sqliteMgr.read({ database ->
            val sql = """
            SELECT * FROM $tableName
            WHERE parent_id = ?
            """
            val result = mutableListOf<AtomicLocation>()
            database.rawQuery(sql, arrayOf(code.toString())).use { cursor ->
                while (cursor.moveToNext()) {
                    result += cursor.cursorToObject(AtomicLocation::class.java)
                }
                Logging.d("queryList <= ${result.size} item")
            }
            result
        }, call)
    }

    fun searchCity(key: String, call: ResultCall<List<List<LocationEntry>>>) {
        // The search logic lives in the closure, which receives this table and the raw key.
        sqliteMgr.read(LocationTableSearchCityClosure(this, key), call)
    }
}
