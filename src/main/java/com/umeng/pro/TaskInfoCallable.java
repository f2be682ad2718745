package com.umeng.pro;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads the task_info row of AppExecutors.observeTaskInfo's query for its LiveData; null when the
 * id has no row.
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
        TaskInfo taskInfo = null;
        final Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                taskInfo = new TaskInfo(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "task_list_key")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "daily_tag")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_module")));
            }
        } finally {
            cursor.close();
        }
        return taskInfo;
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
