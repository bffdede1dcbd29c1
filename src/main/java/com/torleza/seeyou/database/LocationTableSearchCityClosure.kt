/*
 * Finds cities in a location table that match a key, working as a function over a database the
 * caller supplies. Each hit yields a list holding the hit with its direct children, followed by
 * its parent province when the hit is at level 1.
 */
package com.torleza.seeyou.database

import android.database.sqlite.SQLiteDatabase
import com.torleza.seeyou.core.queryList
import com.torleza.seeyou.core.queryOne
import com.torleza.seeyou.model.domain.AtomicLocation
import com.torleza.seeyou.model.domain.LocationEntry

internal class LocationTableSearchCityClosure(
    private val table: LocationTable,
    private val key: String
) : (SQLiteDatabase) -> ArrayList<List<LocationEntry>> {
    override fun invoke(db: SQLiteDatabase): ArrayList<List<LocationEntry>> {
        return queryCities(db)
    }

    private fun queryCities(db: SQLiteDatabase): ArrayList<List<LocationEntry>> {
        val result = arrayListOf<List<LocationEntry>>()
        val locations = db.queryList<AtomicLocation>(
            """
            SELECT * FROM ${table.tableName}
            WHERE (abbr LIKE ? AND name LIKE ? AND location_level < 2)
            OR (name like ? AND location_level < 2)
            """,
            "${key.uppercase()}%", "%市", if (key.contains("市")) key else "$key%市"
        )
        for (location in locations) {
            val entry = arrayListOf<LocationEntry>()

            // One extra query per hit fetches the rows whose parent_id is the hit's id.
            val childList = db.queryList<AtomicLocation>(
                """
                SELECT * FROM ${table.tableName}
                WHERE parent_id = ?
                """,
                location.id
            )
            entry.add(LocationEntry(location, childList))

            // Cities also carry their parent province as a second entry
            if (location.locationLevel == 1) {
                val province = db.queryOne<AtomicLocation>(
                    """
                    SELECT * FROM ${table.tableName} WHERE id = ?
                    """,
                    location.parentID
                )
                entry.add(LocationEntry(province, null))
            }

            // Each inner list holds one or two entries, with the hit always first.
            result.add(entry)
        }

        return result
    }
}
