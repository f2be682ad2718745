package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity of table module_event_info: the ids of a module event's tasks and the rewards
 * already claimed, each stored as one text.
 */
@Entity(tableName = "module_event_info")
public final class ModuleEventInfo {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @NonNull
    @ColumnInfo(name = "task_id_list")
    public String taskIdList;

    @NonNull
    @ColumnInfo(name = "claimed_reward_list")
    public String claimedRewardList;

    public ModuleEventInfo(@NonNull String id, @NonNull String taskIdList, @NonNull String claimedRewardList) {
        this.id = id;
        this.taskIdList = taskIdList;
        this.claimedRewardList = claimedRewardList;
    }
}
