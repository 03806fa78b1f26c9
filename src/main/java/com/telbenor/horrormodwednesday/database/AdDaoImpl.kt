/*
 * Implements AdDao over tbl_ad by binding each entity to an insert-or-replace statement and
 * mapping each cursor row back into an AdModeltanggulkretek. Both methods hand a Callable to
 * CoroutinesRoom.execute, which runs the blocking database work off the caller's coroutine. The
 * insertion adapter is built once in init and reused by every insertAll call.
 */
package com.telbenor.horrormodwednesday.database

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.telbenor.horrormodwednesday.model.AdModeltanggulkretek
import java.util.ArrayList
import java.util.concurrent.Callable

internal class AdDaoImpl(__db: RoomDatabase) : AdDao {
    private val __db: RoomDatabase

    private val __insertionAdapterOfAdModeltanggulkretek: EntityInsertionAdapter<AdModeltanggulkretek>

    init {
        this.__db = __db
        this.__insertionAdapterOfAdModeltanggulkretek =
            object : EntityInsertionAdapter<AdModeltanggulkretek>(__db) {
                public override fun createQuery(): String {
                    // An id of 0 is bound as NULL through nullif, so the database assigns the key;
                    // any other id replaces the row that holds that key.
                    return "INSERT OR REPLACE INTO `tbl_ad` (`id`,`app_open`,`banner`,`native`,`interstitial`,`rewarded`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
                }

                // Positions 1 to 7 must follow the column order in createQuery; each nullable
                // string goes through bindNull when absent, so that column stores SQL NULL.
                public override fun bind(statement: SupportSQLiteStatement, entity: AdModeltanggulkretek) {
                    statement.bindLong(1, entity.id.toLong())
                    if (entity.appOpen == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindString(2, entity.appOpen)
                    }
                    if (entity.banner == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindString(3, entity.banner)
                    }
                    if (entity.nativeAd == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindString(4, entity.nativeAd)
                    }
                    if (entity.interstitial == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindString(5, entity.interstitial)
                    }
                    if (entity.rewarded == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindString(6, entity.rewarded)
                    }
                    if (entity.name == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindString(7, entity.name)
                    }
                }
            }
    }

    override suspend fun insertAll(items: List<AdModeltanggulkretek>) {
        CoroutinesRoom.execute(
            this.__db,
            true,
            object : Callable<Unit> {
                public override fun call() {
                    // The whole list is written in one transaction: if any insert throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls every row back.
                    this@AdDaoImpl.__db.beginTransaction()
                    try {
                        this@AdDaoImpl.__insertionAdapterOfAdModeltanggulkretek.insert(items)
                        this@AdDaoImpl.__db.setTransactionSuccessful()
                    } finally {
                        this@AdDaoImpl.__db.endTransaction()
                    }
                }
            })
    }


    override suspend fun getAll(): List<AdModeltanggulkretek> {
        // A pooled query object with no bind arguments; it has to be released after use, which the
        // finally block below does.
        val param: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM tbl_ad", 0)
        // Passed to execute so that cancelling the calling coroutine can also cancel the running
        // query.
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(
            this.__db,
            false,
            cancellationSignal,
            (object : Callable<List<AdModeltanggulkretek>> {
                public override fun call(): List<AdModeltanggulkretek> {
                    val cursor: Cursor = DBUtil.query(this@AdDaoImpl.__db, param, false, null)
                    try {
                        // Columns are found by name, so the column order of SELECT * does not
                        // matter; a missing column throws instead of reading the wrong field.
                        val columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                        val columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "app_open")
                        val columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "banner")
                        val columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "native")
                        val columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "interstitial")
                        val columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "rewarded")
                        val columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                        // Sized to the row count; an empty table yields an empty list, not null.
                        val arrayList = ArrayList<AdModeltanggulkretek>(cursor.count)
                        while (cursor.moveToNext()) {
                            arrayList.add(
                                AdModeltanggulkretek(
                                    cursor.getInt(columnIndexOrThrow),
                                    cursor.getString(columnIndexOrThrow2),
                                    cursor.getString(columnIndexOrThrow3),
                                    cursor.getString(columnIndexOrThrow4),
                                    cursor.getString(columnIndexOrThrow5),
                                    cursor.getString(columnIndexOrThrow6),
                                    cursor.getString(columnIndexOrThrow7)
                                )
                            )
                        }
                        return arrayList
                    } finally {
                        // Runs even when mapping throws, so every call closes the cursor and
                        // returns the query to the pool.
                        cursor.close()
                        param.release()
                    }
                }
            }))
    }
}
