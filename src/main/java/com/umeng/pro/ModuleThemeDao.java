package com.umeng.pro;

import androidx.room.Dao;

/**
 * Room DAO of table module_theme_info; ModuleThemeDaoImpl is its implementation.
 */
@Dao
public interface ModuleThemeDao {
}
