package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity of table module_theme_info: the ids of a module theme's tasks, stored as one text.
 */
@Entity(tableName = "module_theme_info")
public final class ModuleThemeInfo {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @NonNull
    @ColumnInfo(name = "task_id_list")
    public String taskIdList;

    public ModuleThemeInfo(@NonNull String id, @NonNull String taskIdList) {
        this.id = id;
        this.taskIdList = taskIdList;
    }
}
