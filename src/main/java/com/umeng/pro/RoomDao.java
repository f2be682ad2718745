package com.umeng.pro;

import androidx.room.Dao;

/**
 * Room DAO interface that declares no queries or other methods.
 */
@Dao
public interface RoomDao {
}
