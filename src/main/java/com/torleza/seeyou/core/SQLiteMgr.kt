/*
 * Manages one SQLite database for the app's tables. Every read or write runs on a fixed background
 * thread pool, and its result is posted back to the main thread. read and write borrow the
 * database through getDatabase and hand it back through releaseDatabase. Those two share a
 * counter, so the database closes only when no task still holds it. The companion keeps one
 * instance, which init must create before getInstance is used.
 */
package com.torleza.seeyou.core

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.os.Looper
import com.torleza.seeyou.database.BlackListTable
import com.torleza.seeyou.database.FavoriteRoomsTable
import com.torleza.seeyou.database.HistoryRoomsTable
import com.torleza.seeyou.database.IMTable
import com.torleza.seeyou.database.LocationTable
import com.torleza.seeyou.database.ResultCall
import com.torleza.seeyou.utils.Logging
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class SQLiteMgr(context: Context) {

    private val cpuCount = Runtime.getRuntime().availableProcessors()
    /**
     * One thread more than the core count; for example, 4 cores gives 5 worker threads.
     */
    private val poolSize = cpuCount + 1
    private val dbName = "seeyoutime.db"
    private val dbVersion = 1

    /**
     * The helper is created before the table fields, but its onCreate and onUpgrade run only on
     * first database access. The init block triggers that access after all the tables below exist.
     */
    private val mDbHelper: SeeyouDBHelper = SeeyouDBHelper(context)
    private val executor: ExecutorService = Executors.newFixedThreadPool(poolSize)
    private val mHandler = Handler(Looper.getMainLooper())

    // Number of callers currently holding the database; it is closed when this drops to zero
    private val openCount = AtomicInteger(0)

    private inner class SeeyouDBHelper(context: Context) : SQLiteOpenHelper(context, dbName, null, dbVersion) {

        override fun onCreate(db: SQLiteDatabase) {
            historyRoomsTable.onCreate(db)
            favoriteRoomsTable.onCreate(db)
            locationTable.onCreate(db)
            blackListTable.onCreate(db)
            imTable.onCreate(db)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            historyRoomsTable.onUpgrade(db, oldVersion, newVersion)
            favoriteRoomsTable.onUpgrade(db, oldVersion, newVersion)
            locationTable.onUpgrade(db, oldVersion, newVersion)
            blackListTable.onUpgrade(db, oldVersion, newVersion)
            imTable.onUpgrade(db, oldVersion, newVersion)
        }
    }

    val imTable = IMTable(this)
    val historyRoomsTable = HistoryRoomsTable(this)
    val favoriteRoomsTable = FavoriteRoomsTable(this)
    val locationTable = LocationTable(context, this)
    val blackListTable = BlackListTable(this)

    init {
        // Opens and at once releases the database so the schema is created or upgraded at startup;
        // the count goes from 0 to 1 and back to 0, which closes it again.
        releaseDatabase(getDatabase(false))
    }

    @Synchronized
    private fun getDatabase(req: Boolean): SQLiteDatabase {
        openCount.incrementAndGet()
        return if (req) mDbHelper.writableDatabase else mDbHelper.readableDatabase
    }

    @Synchronized
    private fun releaseDatabase(db: SQLiteDatabase) {
        // Example: two overlapping reads raise the count to 2. The first release leaves 1 and
        // keeps the database open; the second reaches 0 and closes it.
        val releaseCount = openCount.decrementAndGet()
        if (releaseCount == 0)
            db.close()
    }

    /**
     * action runs on a pool thread, while onResult or onFail runs on the main thread; by default,
     * failures are only logged.
     */
    fun<T> read(action: (SQLiteDatabase) -> T, onResult: (T) -> Unit, onFail: (Throwable) -> Unit = { Logging.logException(it) }) {
            executor.submit {
                val db = getDatabase(false)
                try {
                    val result = action(db)
                    mHandler.post { onResult(result) }
                } catch (t: Throwable) {
                    mHandler.post { onFail(t) }
                } finally {
                    releaseDatabase(db)
                }
            }
    }

    fun<T> write(action: (SQLiteDatabase) -> T, onResult: (T) -> Unit = { _ -> }, onFail: (Throwable) -> Unit = { Logging.logException(it) }) {
            executor.submit {
                val db = getDatabase(true)
                db.beginTransaction()
                try {
                    val result = action(db)
                    mHandler.post { onResult(result) }
                    // Reached only when action did not throw, so endTransaction below commits on
                    // success and rolls back otherwise.
                    db.setTransactionSuccessful()
                } catch (t: Throwable) {
                    mHandler.post { onFail(t) }
                } finally {
                    db.endTransaction()
                    // The transaction has to end before the release, because the last release
                    // closes the database.
                    this@SQLiteMgr.releaseDatabase(db)
                }
            }
    }

    /**
     * Same flow as the lambda form; if call or its inner callback is null, the result or failure
     * is dropped without notice.
     */
    fun<T> read(action: (SQLiteDatabase) -> T, call: ResultCall<T>?) {
        executor.submit {
            val db = getDatabase(false)
            try {
                val result = action(db)
                mHandler.post { call?.resultCallback?.onResult(result) }
            } catch (t: Throwable) {
                mHandler.post { call?.failCallback?.onFailure(t) }
            } finally {
                releaseDatabase(db)
            }
        }
    }

    companion object {

        private lateinit var sInstance: SQLiteMgr

        private fun setInstance(mgr: SQLiteMgr) {
            sInstance = mgr
        }

        private fun requireInstance() = sInstance

        @JvmStatic
        fun init(context: Context) = setInstance(SQLiteMgr(context))

        @JvmStatic
        fun getInstance(): SQLiteMgr = requireInstance()
    }
}
