package com.umeng.pro;

import androidx.room.Dao;
import androidx.room.Query;

import com.norsalix.art.database.entity.Gift;

import java.util.List;

/**
 * Room DAO of table gift_info (gifts already claimed); GiftDaoImpl is its implementation.
 */
@Dao
public interface GiftDao {
    @Query("SELECT * FROM gift_info")
    List<Gift> getAll();
}
