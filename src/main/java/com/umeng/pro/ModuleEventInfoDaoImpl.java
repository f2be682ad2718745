/*
 * Looks up one module_event_info row by id through Room. findById binds the id into a
 * one-parameter query, runs it on the held database and builds a ModuleEventInfo from the first
 * row's three columns, or returns null when no row matches.
 */
package com.umeng.pro;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Room's implementation of ModuleEventDao. The module screens read module_event_info through its
 * database.
 */
public final class ModuleEventInfoDaoImpl implements ModuleEventDao {
    public final RoomDatabase db;

    public ModuleEventInfoDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    /** The module_event_info row of the given module id, or null. */
    public ModuleEventInfo findById(String id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM module_event_info WHERE id = ?", 1);
        query.bindString(1, id);
        // Room throws here if this thread is inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // The id is the table's primary key, so at most one row can match.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new ModuleEventInfo(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "task_id_list")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "claimed_reward_list")));
        } finally {
            // These run on both return paths and on exceptions. release hands the query back to
            // Room's pool, so it must not be used afterwards.
            cursor.close();
            query.release();
        }
    }
}
