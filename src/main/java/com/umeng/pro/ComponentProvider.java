package com.umeng.pro;

public interface ComponentProvider {
    CategoryDao getCategoryDao();
    RoomDao getRoomDao();
    PictureDao getPictureDao();
    EventDao getEventDao();
    TaskInfoDao getTaskInfoDao();
    BaseDao getBaseDao();
    RecordDao getRecordDao();
    ProgressDao getProgressDao();
    AchievementDao getAchievementDao();
}
