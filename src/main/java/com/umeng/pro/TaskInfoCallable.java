package com.umeng.pro;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * The query of AppExecutors.observeTaskInfo: the first task_info row of the bound query, or null
 * when there is none. The LiveData that Room builds over it calls it again after each write.
 */
public class TaskInfoCallable implements Callable<TaskInfo> {
    public final TaskInfoDaoImpl daoImpl;
    public final RoomSQLiteQuery query;

    public TaskInfoCallable(TaskInfoDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public TaskInfo call() throws Exception {
        final Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int taskListKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_list_key");
            int dailyTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daily_tag");
            int isModuleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_module");
            if (cursor.moveToFirst()) {
                return new TaskInfo(cursor.getString(idIndex), cursor.getString(taskListKeyIndex),
                        cursor.getInt(dailyTagIndex), cursor.getInt(isModuleIndex));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
