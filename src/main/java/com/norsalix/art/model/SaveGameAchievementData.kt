/*
 * Carries a save game's achievement rows between JSON and the local database. getLocalData takes a
 * snapshot of every stored row, applyToLocal inserts a parsed list in one transaction, and
 * mergeLocalData folds the stored rows into the parsed list. Each database path blocks, so these
 * methods are marked for worker threads.
 */
package com.norsalix.art.model

import android.content.Context
import androidx.annotation.WorkerThread
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.norsalix.art.database.entity.AchievementInfo
import com.umeng.pro.AchievementDaoImpl
import com.norsalix.art.database.PaintingDataBase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonObject
class SaveGameAchievementData(@JsonField(name = ["achievements"]) var achievements: ArrayList<AchievementInfo>? = null
): SaveGameBaseData(){

    companion object {
        /**
         * Formats the current moment as year-month-day in the device's default locale.
         */
        private fun getTodayDate(): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val currentDate = Date()
            return sdf.format(currentDate)
        }

        @WorkerThread
        fun getLocalData(context: Context): SaveGameAchievementData {
            // Copies the DAO's result into a new ArrayList, so the returned object owns a mutable
            // list.
            val achievementList: ArrayList<AchievementInfo> = ArrayList(
                PaintingDataBase.INSTANCE_PROVIDER.database.achievementDao.all
            )
            return SaveGameAchievementData(achievementList)
        }

        @WorkerThread
        fun clearLocalData(context: Context) {
        }
    }

    @WorkerThread
    override fun applyToLocal(context: Context) {
        // A null or empty list leaves the database untouched.
        achievements?.takeIf {
            it.isNotEmpty()
        }?.let {
            // The cast reaches the implementation's database and insertion adapter so that the
            // whole list is written in one transaction; the cast throws if the DAO is any other
            // class.
            val achievementDao = PaintingDataBase.INSTANCE_PROVIDER.database.achievementDao as AchievementDaoImpl
            achievementDao.database.assertNotSuspendingTransaction()
            achievementDao.database.beginTransaction()
            try {
                achievementDao.insertionAdapter.insert(it)
                achievementDao.database.setTransactionSuccessful()
            } finally {
                // Runs even if insert throws, and without the earlier setTransactionSuccessful the
                // insert is rolled back.
                achievementDao.database.endTransaction()
            }
        }
    }

    @WorkerThread
    // Merges matching local achievements into the online ones and appends the local-only ones
    override fun mergeLocalData(context: Context, isMerge: Boolean, isForce: Boolean) {
        val localAchievementList = PaintingDataBase.INSTANCE_PROVIDER.database.achievementDao.all

        // With no parsed list, the result is a copy of the stored rows and the loop below is
        // skipped.
        val onlineAchievementList = achievements ?: ArrayList(localAchievementList)
        if (achievements != null) {
            for (local in localAchievementList) {
                var needAdd = true
                for (online in onlineAchievementList) {
                    if (local.achievementId == online.achievementId) {
                        if (online.achievementId == local.achievementId) {
                            // Example: online "a, b" and local "b,c" split and trim to {a, b} and
                            // {b, c}; the union keeps the online order and joins to "a, b, c".
                            val onlineSet = online.achieveAchieveDataSet.split(",").map { it.trim().toString() }.toMutableSet()
                            val localSet = local.achieveAchieveDataSet.split(",").map { it.trim().toString() }.toMutableSet()

                            val setForMerge = LinkedHashSet<String>(onlineSet)
                            setForMerge.addAll(localSet)

                            online.achieveAchieveDataSet = setForMerge.joinToString()

                            val onlineCollectLevel = online.collectLevel
                            val localCollectLevel = local.collectLevel
                            // The higher level wins; for example, online 2 and local 5 give 5.
                            online.collectLevel = maxOf(onlineCollectLevel, localCollectLevel)
                        }
                        needAdd = false
                        break
                    }
                }
                if (needAdd) {
                    // Rows with no matching online id are appended as they are, while matched
                    // online entries were changed in place above.
                    onlineAchievementList.add(local)
                }
            }
        }
        achievements = onlineAchievementList
    }
}
