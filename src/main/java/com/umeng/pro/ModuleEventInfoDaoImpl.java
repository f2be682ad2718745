package com.umeng.pro;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of ModuleEventDao. The module screens read module_event_info through its
 * database.
 */
public final class ModuleEventInfoDaoImpl implements ModuleEventDao {
    public final RoomDatabase db;

    public ModuleEventInfoDaoImpl(RoomDatabase db) {
        this.db = db;
    }
}
