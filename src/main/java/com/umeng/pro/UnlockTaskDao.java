package com.umeng.pro;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.List;

/**
 * Room DAO of table unlock_task_info (tasks unlocked by a reward or a purchase);
 * UnlockTaskInfoDaoImpl is its implementation.
 */
@Dao
public interface UnlockTaskDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<UnlockTaskInfo> unlockTaskInfos);

    @Query("SELECT * FROM unlock_task_info")
    List<UnlockTaskInfo> getAll();
}
