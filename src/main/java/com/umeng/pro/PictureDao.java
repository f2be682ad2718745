/*
 * Declares a Room data-access interface that has no query methods.
 */
package com.umeng.pro;

import androidx.room.Dao;

@Dao
public interface PictureDao {

}
