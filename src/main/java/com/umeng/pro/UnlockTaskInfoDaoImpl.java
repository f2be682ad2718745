/*
 * Writes and reads the rows of unlock_task_info through Room. insert hands a whole list to the
 * insertion adapter inside one transaction, and getAll maps every row of a SELECT * cursor to an
 * UnlockTaskInfo of id and unlock_by.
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

import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of UnlockTaskDao, for table unlock_task_info.
 */
public final class UnlockTaskInfoDaoImpl implements UnlockTaskDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<UnlockTaskInfo> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public UnlockTaskInfoDaoImpl(RoomDatabase db) {
        this.db = db;
        // With INSERT OR REPLACE, a row that clashes with an existing row's key or unique column
        // replaces that row rather than failing the insert.
        this.insertionAdapter = new EntityInsertionAdapter<UnlockTaskInfo>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `unlock_task_info` (`id`,`unlock_by`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UnlockTaskInfo value) {
                // Placeholders are 1-based and follow the column list of createQuery: 1 is id and
                // 2 is unlock_by. A null field is bound as SQL NULL rather than passed to
                // bindString.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.unlockBy == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.unlockBy);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM unlock_task_info";
            }
        };
    }

    @Override
    public void insert(List<UnlockTaskInfo> unlockTaskInfos) {
        // Room refuses this blocking call inside a suspending transaction. The transaction makes
        // the whole list commit or roll back together.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(unlockTaskInfos);
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so an exception on any
            // row rolls back every row of the list.
            db.endTransaction();
        }
    }

    @Override
    public List<UnlockTaskInfo> getAll() {
        // The query takes no arguments, hence 0 bind slots. The pooled statement is given back by
        // release in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM unlock_task_info", 0);
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            // Indexes are found by column name once, before the loop; a missing column throws
            // rather than reading the wrong field.
            final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int indexOfUnlockBy = CursorUtil.getColumnIndexOrThrow(cursor, "unlock_by");
            // The list is sized from the row count, so an empty table gives an empty list, never
            // null.
            final List<UnlockTaskInfo> result = new ArrayList<UnlockTaskInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new UnlockTaskInfo(cursor.getString(indexOfId), cursor.getString(indexOfUnlockBy)));
            }
            return result;
        } finally {
            // Closes the cursor and releases the statement even when mapping a row throws.
            cursor.close();
            statement.release();
        }
    }
}
