package com.umeng.pro;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norsalix.art.database.entity.ResourceState;

import java.util.List;

/**
 * Room DAO of table resource_status (the saved state of each task); ResourceStateDaoImpl is its
 * implementation.
 */
@Dao
public interface ResourceStateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ResourceState resourceState);

    @Query("SELECT * FROM resource_status ORDER BY collect_time DESC")
    List<ResourceState> getAll();

    @Query("SELECT * FROM resource_status WHERE id = :id")
    ResourceState getById(String id);
}
