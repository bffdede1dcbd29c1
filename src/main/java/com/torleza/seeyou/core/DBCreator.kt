package com.torleza.seeyou.core

/**
 * Subclasses reach the shared manager only through getSqliteMgr.
 */
abstract class DBCreator(private val mgr: SQLiteMgr) {
    protected fun getSqliteMgr(): SQLiteMgr {
        return mgr
    }
}
