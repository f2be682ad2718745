package com.umeng.pro;

import androidx.room.Dao;

/**
 * Room DAO of table task_info; TaskInfoDaoImpl is its implementation, whose statements the
 * repository runs directly.
 */
@Dao
public interface TaskInfoDao {
}
