package com.umeng.pro;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The writes of table module_theme_info (a module theme's task ids, one joined text), in the form
 * Room gives its DAO implementations: TaskInsertSource runs the insert in its own transaction.
 */
public final class TaskDaoImpl {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ModuleThemeInfo> insertionAdapter;

    public TaskDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ModuleThemeInfo>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `module_theme_info` (`id`,`task_id_list`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ModuleThemeInfo value) {
                statement.bindString(1, value.id);
                statement.bindString(2, value.taskIdList);
            }
        };
    }
}
