package com.umeng.pro;

import androidx.room.Dao;
import androidx.room.Query;

import com.norsalix.art.database.entity.ExecuteState;

import java.util.List;

/**
 * Room DAO of table execute_state (the painted regions of each task); ExecuteStateDaoImpl is its
 * implementation.
 */
@Dao
public interface RoomDao {
    @Query("SELECT * FROM execute_state")
    List<ExecuteState> getAll();
}
