/*
 * Helpers over Android SQLite for raw queries and statements with loosely typed arguments, named
 * column reads, and mapping rows onto plain objects by reflection. querySql opens a cursor, hands
 * it to a block as the receiver and closes it afterwards. queryList and queryOne run on top of
 * querySql and map each row through cursorToObject.
 */
package com.torleza.seeyou.core

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.torleza.seeyou.utils.Logging
import com.torleza.seeyou.utils.SerializationUtils

/**
 * Builds a T through its no-argument constructor, then copies each column named like a field-map
 * key into that field by reflection.
 */
fun <T> Cursor.cursorToObject(template: Class<T>): T {
    val cursor = this
    try {
        val obj = template.newInstance() as T
        val fields = SerializationUtils.getFieldMap(template)
        val output = StringBuilder()
        for ((key, value) in fields) {
            if (value.isAnnotationPresent(DBIgnore::class.java)) {
                continue
            }
            // A failure on one field is swallowed, so the next field is still tried.
            try {
                val index = cursor.getColumnIndex(key)
                // getColumnIndex gives -1 when the result has no such column, and the field then
                // keeps its constructed value.
                if (index == -1) {
                    continue
                }
                value.isAccessible = true

                // Only primitive short, int, long, float and double fields and String fields are
                // filled; boxed or other types match no branch and stay unset.
                val fieldType = value.type
                if (fieldType == Short::class.javaPrimitiveType || fieldType == Short::class.javaPrimitiveType) {
                    value.set(obj, cursor.getShort(index))
                    output.append(key).append(" -(short)-> ").append(cursor.getShort(index)).append("\n")
                } else if (fieldType == Int::class.javaPrimitiveType || fieldType == Int::class.javaPrimitiveType) {
                    value.set(obj, cursor.getInt(index))
                    output.append(key).append(" -(int)-> ").append(cursor.getInt(index)).append("\n")
                } else if (fieldType == Long::class.javaPrimitiveType || fieldType == Long::class.javaPrimitiveType) {
                    value.set(obj, cursor.getLong(index))
                    output.append(key).append(" -(long)-> ").append(cursor.getLong(index)).append("\n")
                } else if (fieldType == String::class.java) {
                    value.set(obj, cursor.getString(index))
                    output.append(key).append(" -(String)-> ").append(cursor.getString(index)).append("\n")
                } else if (fieldType == Float::class.javaPrimitiveType || fieldType == Float::class.javaPrimitiveType) {
                    value.set(obj, cursor.getFloat(index))
                    output.append(key).append(" -(float)-> ").append(cursor.getFloat(index)).append("\n")
                } else if (fieldType == Double::class.javaPrimitiveType
                    || fieldType == Double::class.javaPrimitiveType
                ) {
                    value.set(obj, cursor.getDouble(index))
                    output.append(key).append(" -(double)-> ").append(cursor.getDouble(index)).append("\n")
                }
            } catch (e: Exception) {

            }

        }
        return obj
    } catch (e: Exception) {
        // Failures in construction or in building the field map surface as an unchecked
        // RuntimeException.
        throw RuntimeException(e)
    }

}

fun hasRows(sql: String, db: SQLiteDatabase, vararg args: Any?): Boolean {
    // Arguments are bound as text through toString, so a null argument becomes the string "null".
    val strArgs = args.map { it.toString() }.toTypedArray()
    // Returns true when the query yields at least one row; use closes the cursor either way.
    db.rawQuery(sql, strArgs).use { cursor ->
        return cursor.moveToNext()
    }
}

fun execSql(sql: String, db: SQLiteDatabase, vararg args: Any?) {
    // With no arguments the one-parameter execSQL is called; otherwise the array is bound to the
    // statement's placeholders.
    if (args.isEmpty()) {
        db.execSQL(sql)
    } else {
        db.execSQL(sql, args)
    }
}

fun Cursor.getIntField(field: String): Int {
    return getInt(getColumnIndex(field))
}

fun Cursor.getStringField(field: String): String {
    // The !! throws when getString returns null.
    return getString(getColumnIndex(field))!!
}

fun Cursor.getLongField(field: String): Long {
    return getLong(getColumnIndex(field))
}

/**
 * Runs the query with its arguments bound as text and hands the open cursor to block, which reads
 * it as its receiver; the cursor is closed afterwards.
 */
fun <R> String.querySql(db: SQLiteDatabase, vararg args: Any?, block: Cursor.() -> R): R {
    return db.rawQuery(this, args.map { it.toString() }.toTypedArray()).use { it.block() }
}

/**
 * Calls action once per remaining row, moving the cursor along.
 */
inline fun Cursor.forEach(action: (Cursor) -> Unit) {
    // Starts from the current position; a fresh cursor sits before the first row, so every row is
    // visited.
    while (moveToNext()) {
        action(this)
    }
}

/**
 * Every row of the query, each read into a new T.
 */
inline fun <reified T> SQLiteDatabase.queryList(sql: String, vararg args: Any?): List<T> {
    return sql.querySql(this, *args) {
        val list = ArrayList<T>()
        forEach { list.add(it.cursorToObject(T::class.java)) }
        Logging.d("queryList <= ${list.size} item")
        list
    }
}

/**
 * The first row of the query read into a T, or null when there is none.
 */
inline fun <reified T> SQLiteDatabase.queryOne(sql: String, vararg args: Any?): T? {
    return sql.querySql(this, *args) {
        // Takes at most one row, and the rest of the cursor is ignored before it is closed.
        val one = if (moveToNext()) cursorToObject(T::class.java) else null
        Logging.d("queryOne <= ${if (one == null) 0 else 1} item")
        one
    }
}
