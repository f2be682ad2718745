/*
 * Writes execute_state rows through Room's insertion adapter, reads them all back in getAll, and
 * deletes one row by id through a shared statement. The adapter's bind fills the six placeholders
 * in the column order of the INSERT. getAll reads the same columns by name into ExecuteState's
 * constructor, in that same order. Each read acquires a pooled RoomSQLiteQuery and a cursor, and
 * the finally block gives both back.
 */
package com.umeng.pro;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.ExecuteState;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of RoomDao, for table execute_state (the painted regions of each task).
 */
public final class ExecuteStateDaoImpl implements RoomDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<ExecuteState> insertionAdapter;
    public final SharedSQLiteStatement deleteByIdStatement;

    public ExecuteStateDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<ExecuteState>(db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row whose id already exists is replaced, so saving a
                // task's state again overwrites the old row instead of failing.
                return "INSERT OR REPLACE INTO `execute_state` (`id`,`executed_regions`,`status`,`updated_time`,`section_count`,`seconds`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExecuteState value) {
                // Placeholders count from 1. The three text columns bind NULL for null fields,
                // because bindString rejects null.
                if (value.stateId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.stateId);
                }
                if (value.executedRegions == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.executedRegions);
                }
                if (value.status == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.status);
                }
                // The last three fields are bound as longs, and getAll reads section_count and
                // seconds back with getInt.
                stmt.bindLong(4, value.updatedTime);
                stmt.bindLong(5, value.sectionCount);
                stmt.bindLong(6, value.seconds);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Only the SQL lives here; SharedSQLiteStatement reuses one compiled statement and
                // binds the ? when the delete is called.
                return "DELETE FROM execute_state WHERE id = ?";
            }
        };
    }

    @Override
    public List<ExecuteState> getAll() {
        // The query has zero bind arguments.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM execute_state", 0);
        db.assertNotSuspendingTransaction();
        // The query runs with maybeCopy false and no cancellation signal, so the cursor reads the
        // database directly.
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            // Column indices are looked up by name, so the mapping does not depend on column
            // order; a missing column throws IllegalArgumentException.
            final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int indexOfExecutedRegions = CursorUtil.getColumnIndexOrThrow(cursor, "executed_regions");
            final int indexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int indexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time");
            final int indexOfSectionCount = CursorUtil.getColumnIndexOrThrow(cursor, "section_count");
            final int indexOfSeconds = CursorUtil.getColumnIndexOrThrow(cursor, "seconds");
            // The cursor's row count sizes the list in advance.
            final List<ExecuteState> result = new ArrayList<ExecuteState>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new ExecuteState(cursor.getString(indexOfId), cursor.getString(indexOfExecutedRegions),
                        cursor.getString(indexOfStatus), cursor.getLong(indexOfUpdatedTime),
                        cursor.getInt(indexOfSectionCount), cursor.getInt(indexOfSeconds)));
            }
            return result;
        } finally {
            // The cursor is closed and the query is returned to Room's pool even when mapping a
            // row throws.
            cursor.close();
            statement.release();
        }
    }
}
