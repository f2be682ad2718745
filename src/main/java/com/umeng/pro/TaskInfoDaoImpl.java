/*
 * Builds the Room statements for the task_info table: an insertion adapter that writes TaskInfo
 * rows, and a shared statement kept in deleteStatement that deletes one row by id. Each is created
 * against the RoomDatabase passed to the constructor.
 */
package com.umeng.pro;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TaskInfoDaoImpl implements TaskInfoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TaskInfo> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public TaskInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Fields bind to placeholders 1 to 4 in the same order as the column list in
                // createQuery. Null strings become SQL NULL, while dailyTag and isModule are bound
                // as integers.
                TaskInfo info = (TaskInfo) entity;
                String id = info.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String taskListKey = info.taskListKey;
                if (taskListKey == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, taskListKey);
                }
                statement.bindLong(3, info.dailyTag);
                statement.bindLong(4, info.isModule);
            }

            @Override
            public String createQuery() {
                // OR REPLACE means an insert that conflicts with an existing row on a unique key
                // replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `task_info` (`id`,`task_list_key`,`daily_tag`,`is_module`) VALUES (?,?,?,?)";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM task_info";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single placeholder takes the id of the row to delete.
                return "DELETE FROM task_info WHERE id = ?";
            }
        };
    }
}
