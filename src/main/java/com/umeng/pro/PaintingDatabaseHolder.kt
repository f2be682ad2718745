/*
 * Exposes the DAOs of one shared PaintingDataBase through ComponentProvider, each method asking
 * the database stored in the companion for its DAO. Callers obtain the holder from getInstance,
 * which sets that database on first use.
 */
package com.umeng.pro

import com.norsalix.art.database.PaintingDataBase

class PaintingDatabaseHolder : ComponentProvider {
    override  fun paintingDao(): PaintingDao {
        return sInstancePaintingDB.paintingDao()
    }

    override  fun resourceStateDao(): ResourceStateDao {
        return sInstancePaintingDB.resourceStateDao()
    }

    override  fun baseDao(): BaseDao {
        return sInstancePaintingDB.baseDao()
    }

    override  fun pictureDao(): PictureDao {
        return sInstancePaintingDB.pictureDao()
    }

    override  fun exchangeDao(): ExchangeDao {
        return sInstancePaintingDB.exchangeDao()
    }

    override fun achievementDao(): AchievementDao {
        return sInstancePaintingDB.achievementDao()
    }

    override fun processingTaskDao(): ProcessingTaskDao {
        return sInstancePaintingDB.processingTaskDao()
    }

    override fun taskInfoDao(): TaskInfoDao {
        return sInstancePaintingDB.taskInfoDao()

    }

    override fun roomDao(): RoomDao {
        return sInstancePaintingDB.roomDao()
    }

    companion object {
        /**
         * sInstancePaintingDB is lateinit, so calling a DAO method before getInstance has run
         * throws UninitializedPropertyAccessException.
         */
        @Volatile
        lateinit var sInstancePaintingDB: PaintingDataBase

        @Volatile
        var mInstance: PaintingDatabaseHolder? = null
        fun getInstance(): PaintingDatabaseHolder {
            if (mInstance == null) {
                synchronized(this) {
                    sInstancePaintingDB = PaintingDataBase.getInstance()
                    mInstance = PaintingDatabaseHolder()
                }
            }
            // Once mInstance is set, later calls return it as is and fetch the database no more.
            return mInstance!!
        }
    }
}
