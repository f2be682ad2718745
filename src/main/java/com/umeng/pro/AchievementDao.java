package com.umeng.pro;

import androidx.room.Dao;
import androidx.room.Query;

import com.norsalix.art.database.entity.AchievementInfo;

import java.util.List;

/**
 * Room DAO of table achievement_info; AchievementDaoImpl is its implementation.
 */
@Dao
public interface AchievementDao {
    @Query("SELECT * FROM achievement_info")
    List<AchievementInfo> getAll();
}
