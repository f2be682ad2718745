/*
 * An abstract achievement whose progress is a set of distinct strings, with subclasses supplying
 * per-level targets, rewards, badge resources and texts. The achieved level is how many targets
 * the set size has reached. collectedLevel counts how many of those levels have had their rewards
 * claimed. notifyAchieve and the collect methods change this in-memory state, then persist it
 * through notifyDataChanged. That method inserts a record on the IO scheduler and, back on the
 * main thread, marks AchievementSync loaded, calls the optional listener and requests a cloud
 * sync.
 */
package com.norsalix.art.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.text.Spanned
import com.norsalix.art.R
import com.norsalix.art.database.entity.AchievementInfo
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableOnSubscribe
import com.norsalix.art.database.PaintingDataBase
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.PictureDaoImpl
import com.umeng.pro.BadgeLevels
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.umeng.pro.CloudSaveManager
import com.umeng.pro.AchievementSync
import io.reactivex.Completable
import kotlin.math.max
import kotlin.math.min

abstract class Achievement(id: Int) {
    /**
     * Called from notifyDataChanged's completion, and only when notifyAchieve passes a listener
     * because the achieved level changed.
     */
    interface OnAchievementFinishListener {
        fun onAchievementFinished(achievement: Achievement)
    }

    companion object {
        val LOG_TAG = Achievement::class.java.simpleName
        const val REWARD_TYPE_HINT = 0
        const val REWARD_TYPE_DIAMOND = 1

        fun isEnable(): Boolean {
            return AppBuildConfig.enableAchievement
        }

        /**
         * Both lookups return null when BadgeLevels has no entry for the index or key.
         */
        fun getByDailyTag(badgeIndex: Int): Achievement? {
            return BadgeLevels.DAILY_TAG_ACHIEVEMENTS[badgeIndex]
        }

        fun getByListKey(key: String): Achievement? {
            return BadgeLevels.LIST_KEY_ACHIEVEMENTS[key]
        }
    }

    /**
     * Written as the id of every AchievementInfo record this object persists.
     */
    val achievementId = id

    var collectedLevel = 0
    var achieveDataSet = mutableSetOf<String>()

    abstract fun getSubtitleWithAppend(context: Context, level: Int, append: Int = 0): String
    abstract fun getSubtitleHighlight(context: Context, level: Int): Spanned
    abstract fun getTitleResId(): Int
    abstract fun getBadgeResId(): Int
    abstract fun getBadgeLevelResIds(): List<Int>
    abstract fun getTargetRewardCount(): List<Int>
    abstract fun getTargetAmount(): List<Int>
    abstract fun getTargetRewardType(): Int

    fun getTitle(context: Context): String {
        return context.getString(getTitleResId())
    }

    /**
     * The smallest of the three list sizes, so an index below it is valid in each list. For
     * example, sizes 5, 5 and 4 give 4.
     */
    fun getMaxLevel(): Int {
        return listOf(getTargetRewardCount().size, getTargetAmount().size,
                         getBadgeLevelResIds().size).min() ?: 0
    }

    /**
     * Returns the index of the first target above the set size. For targets [1,5,10]: size 0 gives
     * 0, size 5 gives 2, and size 10 gives 3.
     */
    fun getAchieveLevel(): Int {
        val value = achieveDataSet.size
        getTargetAmount().forEachIndexed { index, i ->
            if (value < i) {
                return index
            }
        }
        return getTargetAmount().size
    }

    fun isCurrentLevelAchieved(): Boolean {
        return getAchieveLevel() > collectedLevel
    }

    /**
     * Past the end of the list the last reward repeats. last() throws if the list is empty.
     */
    fun getNextLevelRewardCount(): Int {
        return if (getTargetRewardCount().size > collectedLevel) {
            getTargetRewardCount()[collectedLevel]
        } else {
            getTargetRewardCount().last()
        }
    }

    /**
     * Clamps level into 1..getMaxLevel. With a max level of 4, level 0 reads index 0 and level 9
     * reads index 3.
     */
    fun getRewardCountAtLevel(level: Int): Int {
        val index = min(max(level, 1), getMaxLevel()) - 1
        return getTargetRewardCount()[index]
    }

    /**
     * finishCount ends as the target at index limit-1. With targets [1,5,10] and collectedLevel 1,
     * limit is 2 and finishCount is 5, so a set of size 6 shows 2 stars and size 3 shows 1.
     */
    fun getStarToShow(): Int {
        val limit = min(getMaxLevel(), collectedLevel + 1)
        var finishCount = 0
        // count finish count
        getTargetAmount().slice(IntRange(0, limit - 1)).forEach {
            finishCount = it
        }

        return if (achieveDataSet.size >= finishCount) {
            collectedLevel + 1
        } else {
            collectedLevel
        }
    }

    fun getSubtitle(context: Context, level: Int, showStatus: Boolean = false): String {
        // Passes a string resource id as the append argument.
        return getSubtitleWithAppend(context, level, if (showStatus) R.string.involved else R.string.obtain)
    }

    /**
     * For example, "3/10" when 3 entries are collected and the last target is 10.
     */
    fun getCompleteProgressString(): String {
        return "${achieveDataSet.size}/${getTargetAmount().last()}"
    }

    /**
     * Every level decodes the same badge resource. Only the grayscale choice depends on level,
     * compared against getAchieveLevel.
     */
    fun getBadgeBitmap(context: Context, level: Int, useGrayscale: Boolean = true): Bitmap {
        val lv = getIndexByLevel(level) + 1
        val unprocessedBitmap = BitmapFactory.decodeResource(context.resources, getBadgeResId())

        return if (lv <= getAchieveLevel() || !useGrayscale) {
            unprocessedBitmap
        } else {
            toGrayScale(unprocessedBitmap)
        }
    }

    fun getBadgeLevelBitmap(context: Context, level: Int, useGrayscale: Boolean = true): Bitmap {
        val index = getIndexByLevel(level)
        val resId = getBadgeLevelResIds()[index]
        val unprocessedBitmap = BitmapFactory.decodeResource(context.resources, resId)

        return if (index + 1 <= getAchieveLevel() || !useGrayscale) {
            unprocessedBitmap
        } else {
            toGrayScale(unprocessedBitmap)
        }
    }

    private fun toGrayScale(bmpOriginal: Bitmap): Bitmap {
        val width = bmpOriginal.width
        val height = bmpOriginal.height
        // The copy uses ARGB_4444. Drawing through a zero-saturation matrix removes the colour.
        val bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
        val c = Canvas(bmpGrayscale)
        val paint = Paint()
        val cm = ColorMatrix()
        // 去饱和度
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        c.drawBitmap(bmpOriginal, 0F, 0F, paint)
        return bmpGrayscale
    }

    /**
     * Clamps a 1-based level to a 0-based index in 0..getMaxLevel-1.
     */
    fun getIndexByLevel(level: Int): Int {
        if (level < 1) {
            return 0
        }

        return if (level > getMaxLevel()) {
            getMaxLevel() - 1
        } else {
            level - 1
        }
    }

    fun reset() {
        collectedLevel = 0
        achieveDataSet.clear()
    }

    private fun notifyDataChanged(context: Context, listener: OnAchievementFinishListener? =
            null) {
        // The state is captured on the calling thread before the work moves to IO, so later
        // changes do not alter this write.
        val data = achieveDataSet.joinToString()
        val level = collectedLevel
        Completable.create(object: CompletableOnSubscribe {
            override fun subscribe(emitter: CompletableEmitter) {
                // The record is built from the state captured at the call. joinToString separates
                // entries with ", ".
                val info = AchievementInfo(achievementId, data,
                                           level)
                // insert the record inside a database transaction
                val dao = PaintingDataBase.INSTANCE_PROVIDER.database.pictureDao as PictureDaoImpl
                // Follows Room's transaction pattern. endTransaction in finally rolls the insert
                // back if setTransactionSuccessful was not reached.
                dao.db.assertNotSuspendingTransaction()
                dao.db.beginTransaction()
                try {
                    dao.insertionAdapter.insertAndReturnId(info)
                    dao.db.setTransactionSuccessful()
                } finally {
                    dao.db.endTransaction()
                }
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: CompletableObserver {
                    override fun onSubscribe(d: Disposable) {

                    }

                    // An error is swallowed, so the listener and the sync below are not called.
                    override fun onError(e: Throwable) {
                    }

                    // Runs on the main thread because of observeOn above.
                    override fun onComplete() {
                        AchievementSync.setLoaded(true)
                        listener?.onAchievementFinished(this@Achievement)
                        CloudSaveManager.syncType(context.applicationContext, "type_achievement")
                    }
                })
    }

    fun notifyAchieve(context: Context, data: String, listener: OnAchievementFinishListener? = null) {
        if (!isEnable()) {
            return
        }

        // Duplicates are ignored, and nothing is added once the set reaches the last target. With
        // targets [1,5,10], going from size 4 to 5 raises the level from 1 to 2 and passes the
        // listener, while going from 5 to 6 does not.
        if (!achieveDataSet.contains(data) && achieveDataSet.size <
            getTargetAmount().last()) {
            val oldLevel = getAchieveLevel()
            achieveDataSet.add(data)
            val newLevel = getAchieveLevel()
            if (oldLevel != newLevel) {
                notifyDataChanged(context, listener)
            } else {
                notifyDataChanged(context)
            }
        }
    }

    // 收集下一个已解锁level的奖励
    fun notifyCollectLevel(context: Context): Int {
        // Returns 0 and writes nothing when no unlocked level is left to claim.
        var amount = 0
        if (collectedLevel < getAchieveLevel()) {
            amount = getTargetRewardCount()[collectedLevel]
            collectedLevel++
            notifyDataChanged(context)
        }

        return amount
    }

    // 收集所有已经解锁了的奖励
    fun notifyCollectAllLevel(context: Context): Int {
        // Example: with collectedLevel 0, achieve level 2 and rewards [10,20,30], this returns 30
        // and sets collectedLevel to 2. The state is persisted even when nothing was claimed.
        var amount = 0
        while (collectedLevel < getAchieveLevel()) {
            amount += getTargetRewardCount()[collectedLevel]
            collectedLevel++
        }

        notifyDataChanged(context)

        return amount
    }
}
