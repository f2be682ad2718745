/*
 * Room data-access object for the resource_status table. The constructor builds an
 * insert-or-replace adapter and several shared update and delete statements once against the given
 * database, and they are reused afterwards. insert binds one ResourceState to 18 columns and
 * returns the new row id. getAll and getById read rows back through a cursor and map each column,
 * looked up by name, into the ResourceState constructor. Each method runs in its own transaction,
 * which is marked successful only after the work completes and is always ended in a finally block.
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

import com.norsalix.art.database.entity.ResourceState;

import java.util.ArrayList;
import java.util.List;

public final class ResourceStateDaoImpl implements ResourceStateDao {
    /**
     * The database that owns these statements and whose transactions wrap each call.
     */
    public final RoomDatabase database;
    /**
     * Holds the compiled insert statement; it is rebound for each insert.
     */
    public final EntityInsertionAdapter<ResourceState> insertionAdapter;
    public final SharedSQLiteStatement updateCollectStatement;
    public final SharedSQLiteStatement updateCollectSubscriptStatement;
    public final SharedSQLiteStatement updateStatusStatement;
    public final SharedSQLiteStatement deleteByIdStatement;

    public ResourceStateDaoImpl(RoomDatabase db) {
        this.database = db;
        // createQuery supplies the SQL, and bind fills its 18 placeholders in column order.
        this.insertionAdapter = new EntityInsertionAdapter<ResourceState>(db) {
            public String createQuery() {
                // On a uniqueness conflict, OR REPLACE makes SQLite delete the old row and insert
                // this one. Values are not merged, so any field that is null on the entity
                // replaces what was stored.
                return "INSERT OR REPLACE INTO `resource_status` (`id`,`title`,`preview`,`previewClean`,`previewFinish`,`finish`,`url`,`status`,`parent_theme_id`,`is_collect`,`collect_time`,`sub_script`,`task_type`,`preview_animation`,`show_gray`,`unit_price`,`music`,`remove_watermark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, ResourceState rs) {
                // Nullable String fields are checked first and bound as SQL NULL when absent.
                if (rs.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, rs.id);
                }
                if (rs.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, rs.title);
                }
                if (rs.preview == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, rs.preview);
                }
                if (rs.previewClean == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, rs.previewClean);
                }
                if (rs.previewFinish == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, rs.previewFinish);
                }
                if (rs.finish == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, rs.finish);
                }
                if (rs.url == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, rs.url);
                }
                if (rs.status == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, rs.status);
                }
                if (rs.parentThemeId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, rs.parentThemeId);
                }
                // is_collect and collect_time come from boxed Longs, so a null stays NULL in the
                // table instead of becoming a number; the readers undo this with isNull checks.
                if (rs.ifCollect == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, rs.ifCollect);
                }
                if (rs.collectTime == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, rs.collectTime);
                }
                // subScript and taskType are primitive ints, so a number is always bound, widened
                // to long.
                statement.bindLong(12, (long) rs.subScript);
                statement.bindLong(13, (long) rs.taskType);
                if (rs.previewAnimation == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, rs.previewAnimation);
                }
                // showGray and unitPrice are also primitive ints and have no null case.
                statement.bindLong(15, (long) rs.showGray);
                statement.bindLong(16, (long) rs.unitPrice);
                if (rs.music == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, rs.music);
                }
                // removeWatermark is stored as 1 or 0, because SQLite has no boolean type; the
                // readers treat any nonzero value as true.
                statement.bindLong(18, (long) (rs.removeWatermark ? 1 : 0));
            }
        };
        // Statements are held as SharedSQLiteStatement, so one compiled statement can be reused
        // across calls.
        this.updateCollectStatement = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "UPDATE resource_status SET is_collect = ?, collect_time = ? WHERE id = ?";
            }
        };
        this.updateCollectSubscriptStatement = new SharedSQLiteStatement(db) {
            public String createQuery() {
                // Same as the collect update but also sets sub_script; parameter 3 is sub_script
                // and parameter 4 is the id.
                return "UPDATE resource_status SET is_collect = ?, collect_time = ?, sub_script = ? WHERE id = ?";
            }
        };
        this.updateStatusStatement = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "UPDATE resource_status SET status = ? WHERE id = ?";
            }
        };
        new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "DELETE FROM resource_status";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(db) {
            public String createQuery() {
                // Deletes the single row whose id equals parameter 1.
                return "DELETE FROM resource_status WHERE id = ?";
            }
        };
    }

    @Override // com.umeng.pro.ResourceStateDao
    public long insert(ResourceState resourceStatus) {
        // Room's guard against running this blocking call inside a suspending transaction; it runs
        // before the transaction begins.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the SQLite row id of the row written by this insert.
            long rowId = this.insertionAdapter.insertAndReturnId(resourceStatus);
            // Marking success lets endTransaction commit. If the insert throws, this step is
            // skipped and endTransaction in the finally block rolls back.
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.umeng.pro.ResourceStateDao
    public List<ResourceState> getAll() {
        // Most recently collected rows come first. Rows whose collect_time is NULL sort last,
        // because SQLite orders NULL as the smallest value.
        String sql = "SELECT * FROM resource_status ORDER BY collect_time DESC";
        // Borrowed from Room's query pool with zero arguments; the inner finally block releases
        // it.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        // The query runs in a transaction, which is committed only after the full list has been
        // built.
        this.database.beginTransaction();
        try {
            // false skips copying the cursor into memory, and null means no cancellation signal.
            Cursor cursor = DBUtil.query(this.database, statement, false, null);
            try {
                // Column indexes are resolved by name once per query, so the mapping does not
                // depend on the table's column order; a missing column throws.
                int columnIndexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int columnIndexPreview = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
                int columnIndexPreviewClean = CursorUtil.getColumnIndexOrThrow(cursor, "previewClean");
                int columnIndexPreviewFinish = CursorUtil.getColumnIndexOrThrow(cursor, "previewFinish");
                int columnIndexFinish = CursorUtil.getColumnIndexOrThrow(cursor, "finish");
                int columnIndexUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int columnIndexStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int columnIndexParentThemeId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_theme_id");
                int columnIndexIsCollect = CursorUtil.getColumnIndexOrThrow(cursor, "is_collect");
                int columnIndexCollectTime = CursorUtil.getColumnIndexOrThrow(cursor, "collect_time");
                int columnIndexSubScript = CursorUtil.getColumnIndexOrThrow(cursor, "sub_script");
                int columnIndexTaskType = CursorUtil.getColumnIndexOrThrow(cursor, "task_type");
                int columnIndexPreviewAnimation = CursorUtil.getColumnIndexOrThrow(cursor, "preview_animation");
                int columnIndexShowGray = CursorUtil.getColumnIndexOrThrow(cursor, "show_gray");
                int columnIndexUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unit_price");
                int columnIndexMusic = CursorUtil.getColumnIndexOrThrow(cursor, "music");
                int columnIndexRemoveWatermark = CursorUtil.getColumnIndexOrThrow(cursor, "remove_watermark");
                // Pre-sizing to getCount fits every row. For an empty table the loop never runs
                // and an empty list is returned, not null.
                List<ResourceState> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String idText = cursor.getString(columnIndexId);
                    String title = cursor.getString(columnIndexTitle);
                    String preview = cursor.getString(columnIndexPreview);
                    String previewClean = cursor.getString(columnIndexPreviewClean);
                    String previewFinish = cursor.getString(columnIndexPreviewFinish);
                    String finishText = cursor.getString(columnIndexFinish);
                    String url = cursor.getString(columnIndexUrl);
                    String status = cursor.getString(columnIndexStatus);
                    String parentThemeId = cursor.getString(columnIndexParentThemeId);
                    // isNull is checked first because getLong alone cannot return null for a NULL
                    // column.
                    Long hasCollected = cursor.isNull(columnIndexIsCollect) ? null : cursor.getLong(columnIndexIsCollect);
                    Long collectedTime = cursor.isNull(columnIndexCollectTime) ? null : cursor.getLong(columnIndexCollectTime);
                    // Primitive columns are read without a null check, to match the primitive
                    // fields they fill.
                    int subScript = cursor.getInt(columnIndexSubScript);
                    int taskType = cursor.getInt(columnIndexTaskType);
                    String previewAnimation = cursor.getString(columnIndexPreviewAnimation);
                    int showGray = cursor.getInt(columnIndexShowGray);
                    int unitPrice = cursor.getInt(columnIndexUnitPrice);
                    String music = cursor.getString(columnIndexMusic);
                    // Reverses the 1/0 encoding used in bind: 1 becomes true and 0 becomes false.
                    boolean removeWatermark = cursor.getInt(columnIndexRemoveWatermark) != 0;
                    // Constructor arguments follow the same 18-column order as the insert.
                    ResourceState state = new ResourceState(idText, title, preview, previewClean, previewFinish, finishText, url, status, parentThemeId, hasCollected, collectedTime, subScript, taskType, previewAnimation, showGray, unitPrice, music, removeWatermark);
                    result.add(state);
                }
                this.database.setTransactionSuccessful();
                return result;
            } finally {
                // The cursor is closed and the pooled query released even if mapping throws,
                // before the outer finally ends the transaction.
                cursor.close();
                statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.umeng.pro.ResourceStateDao
    public ResourceState getById(String resourceId) {
        // Filters on id; the mapping below keeps at most the first matching row.
        String sql = "SELECT * FROM resource_status WHERE id = ?";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null id binds SQL NULL, and id = NULL is never true in SQL, so getById(null) finds no
        // row and returns null.
        if (resourceId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, resourceId);
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.database, statement, false, null);
            try {
                int columnIndexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int columnIndexPreview = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
                int columnIndexPreviewClean = CursorUtil.getColumnIndexOrThrow(cursor, "previewClean");
                int columnIndexPreviewFinish = CursorUtil.getColumnIndexOrThrow(cursor, "previewFinish");
                int columnIndexFinish = CursorUtil.getColumnIndexOrThrow(cursor, "finish");
                int columnIndexUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int columnIndexStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int columnIndexParentThemeId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_theme_id");
                int columnIndexIsCollect = CursorUtil.getColumnIndexOrThrow(cursor, "is_collect");
                int columnIndexCollectTime = CursorUtil.getColumnIndexOrThrow(cursor, "collect_time");
                int columnIndexSubScript = CursorUtil.getColumnIndexOrThrow(cursor, "sub_script");
                int columnIndexTaskType = CursorUtil.getColumnIndexOrThrow(cursor, "task_type");
                int columnIndexPreviewAnimation = CursorUtil.getColumnIndexOrThrow(cursor, "preview_animation");
                int columnIndexShowGray = CursorUtil.getColumnIndexOrThrow(cursor, "show_gray");
                int columnIndexUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unit_price");
                int columnIndexMusic = CursorUtil.getColumnIndexOrThrow(cursor, "music");
                int columnIndexRemoveWatermark = CursorUtil.getColumnIndexOrThrow(cursor, "remove_watermark");
                ResourceState resourceStatus = null;
                // Only the first row is read. When nothing matches, moveToFirst returns false and
                // null is returned.
                if (cursor.moveToFirst()) {
                    String idText = cursor.getString(columnIndexId);
                    String title = cursor.getString(columnIndexTitle);
                    String preview = cursor.getString(columnIndexPreview);
                    String previewClean = cursor.getString(columnIndexPreviewClean);
                    String previewFinish = cursor.getString(columnIndexPreviewFinish);
                    String finishText = cursor.getString(columnIndexFinish);
                    String url = cursor.getString(columnIndexUrl);
                    String status = cursor.getString(columnIndexStatus);
                    String parentThemeId = cursor.getString(columnIndexParentThemeId);
                    Long hasCollected = cursor.isNull(columnIndexIsCollect) ? null : cursor.getLong(columnIndexIsCollect);
                    Long collectedTime = cursor.isNull(columnIndexCollectTime) ? null : cursor.getLong(columnIndexCollectTime);
                    int subScript = cursor.getInt(columnIndexSubScript);
                    int taskType = cursor.getInt(columnIndexTaskType);
                    String previewAnimation = cursor.getString(columnIndexPreviewAnimation);
                    int showGray = cursor.getInt(columnIndexShowGray);
                    int unitPrice = cursor.getInt(columnIndexUnitPrice);
                    String music = cursor.getString(columnIndexMusic);
                    boolean removeWatermark = cursor.getInt(columnIndexRemoveWatermark) != 0;
                    resourceStatus = new ResourceState(idText, title, preview, previewClean, previewFinish, finishText, url, status, parentThemeId, hasCollected, collectedTime, subScript, taskType, previewAnimation, showGray, unitPrice, music, removeWatermark);
                }
                // Committed even when no row was found, since the read itself succeeded.
                this.database.setTransactionSuccessful();
                return resourceStatus;
            } finally {
                cursor.close();
                statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }
}
