/*
 * Builds the Room insertion adapter for achievement_info rows on the given database. The adapter
 * compiles its statement once and reuses it, and bind fills the three placeholders in column order
 * from an AchievementInfo.
 */
package com.umeng.pro;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.AchievementInfo;

/**
 * Room's implementation of PictureDao. Its one statement saves an achievement's progress
 * (achievement_info), which Achievement runs in a transaction of its own.
 */
public final class PictureDaoImpl implements PictureDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<AchievementInfo> insertionAdapter;

    public PictureDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<AchievementInfo>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique key be overwritten instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `achievement_info` (`id`,`achieve_achieve_data_set`,`collect_level`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AchievementInfo value) {
                // Placeholders are numbered from 1, in the order of the column list in the query.
                statement.bindLong(1, value.achievementId);
                // A null data set is stored as SQL NULL, since bindString takes only a non-null
                // string.
                if (value.achieveAchieveDataSet == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.achieveAchieveDataSet);
                }
                statement.bindLong(3, value.collectLevel);
            }
        };
    }
}
