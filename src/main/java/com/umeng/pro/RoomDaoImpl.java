package com.umeng.pro;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of RoomDao, which declares no queries.
 */
public final class RoomDaoImpl implements RoomDao {
    public final RoomDatabase db;

    public RoomDaoImpl(RoomDatabase db) {
        this.db = db;
    }
}
