package com.umeng.pro;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of ModuleThemeDao, which declares no queries.
 */
public final class ModuleThemeDaoImpl implements ModuleThemeDao {
    public final RoomDatabase db;

    public ModuleThemeDaoImpl(RoomDatabase db) {
        this.db = db;
    }
}
