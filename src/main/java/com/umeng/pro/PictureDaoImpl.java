package com.umeng.pro;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of PictureDao, which declares no queries.
 */
public final class PictureDaoImpl implements PictureDao {
    public final RoomDatabase db;

    public PictureDaoImpl(RoomDatabase db) {
        this.db = db;
    }
}
