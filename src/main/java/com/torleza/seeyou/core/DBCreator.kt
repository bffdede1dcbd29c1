package com.torleza.seeyou.core

import android.database.sqlite.SQLiteDatabase

/**
 * Subclasses reach the shared manager only through sqliteMgr.
 */
abstract class DBCreator(private val mgr: SQLiteMgr) {
    protected val sqliteMgr: SQLiteMgr
        get() = mgr

    abstract fun onCreate(db: SQLiteDatabase)

    abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
}
