package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity of table task_info: the list a task was opened from (task_list_key), its daily tag
 * and whether it belongs to a module (is_module 1 or 0).
 */
@Entity(tableName = "task_info")
public final class TaskInfo {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @ColumnInfo(name = "task_list_key")
    public String taskListKey;

    @ColumnInfo(name = "daily_tag")
    public int dailyTag;

    @ColumnInfo(name = "is_module")
    public int isModule;

    public TaskInfo(@NonNull String id, String taskListKey, int dailyTag, int isModule) {
        this.id = id;
        this.taskListKey = taskListKey;
        this.dailyTag = dailyTag;
        this.isModule = isModule;
    }
}
