package com.umeng.pro

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room's cursor and query helpers under the object names that the app's hand-written queries call
 * (Room 2.6 keeps them as top-level functions, which Kotlin cannot call through a class name).
 */
object CursorUtil {
    @JvmStatic fun getColumnIndexOrThrow(c: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(c, name)
}

object DBUtil {
    @JvmStatic fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        androidx.room.util.query(db, sqLiteQuery, maybeCopy, signal)
}
