/*
 * Binds Gift objects to SQL and reads rows back into them. The insert adapter replaces any row
 * that has the same id, and getAll maps each cursor row to a new Gift.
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

import com.norsalix.art.database.entity.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of GiftDao, for table gift_info.
 */
public final class GiftDaoImpl implements GiftDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<Gift> giftInsertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public GiftDaoImpl(RoomDatabase db) {
        this.db = db;
        // INSERT OR REPLACE makes saving an already claimed gift id overwrite its updated_time
        // instead of failing on the conflict.
        this.giftInsertionAdapter = new EntityInsertionAdapter<Gift>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `gift_info` (`id`,`updated_time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Gift value) {
                // A Gift with a null giftId is bound as SQL NULL, since bindString would not take
                // null.
                if (value.giftId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.giftId);
                }
                stmt.bindLong(2, value.updatedTime);
            }
        };
        // A SharedSQLiteStatement compiles the DELETE once and reuses it, which clears the whole
        // table.
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM gift_info";
            }
        };
    }

    @Override
    public List<Gift> getAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM gift_info", 0);
        // Room throws here if called inside a suspending transaction, because this query blocks.
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            // Columns are found by name, so the column order of the table doesn't matter; a
            // missing column throws.
            final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int indexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time");
            // The list is sized to the row count; an empty table gives an empty list, not null.
            final List<Gift> result = new ArrayList<Gift>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new Gift(cursor.getString(indexOfId), cursor.getLong(indexOfUpdatedTime)));
            }
            return result;
        } finally {
            // The cursor is closed and the query released even when mapping throws, so the pooled
            // statement is returned.
            cursor.close();
            statement.release();
        }
    }
}
