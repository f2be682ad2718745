package com.umeng.pro;

import androidx.room.Dao;

/**
 * Room DAO of table module_event_info; ModuleEventInfoDaoImpl is its implementation, whose
 * database the module screens query directly.
 */
@Dao
public interface ModuleEventDao {
}
