package com.umeng.pro;

/**
 * The DAOs of PaintingDataBase; PaintingDataBase_Impl creates each one once.
 */
public interface ComponentProvider {
    ResourceStateDao getResourceStateDao();
    RoomDao getRoomDao();
    PictureDao getPictureDao();
    GiftDao getModuleThemeDao();
    TaskInfoDao getTaskInfoDao();
    BaseDao getIabInfoDao();
    UnlockTaskDao getUnlockTaskDao();
    ModuleEventDao getModuleEventDao();
    AchievementDao getAchievementDao();
}
