/*
 * Builds the achievement list for an RxJava Single. Stored database rows are merged onto
 * BadgeLevels entries, entries for ids without a row are appended, and the result is kept to a
 * fixed id list and sorted in that list's order. An empty result is signalled as an error instead
 * of a value.
 */
package com.umeng.pro

import com.norsalix.art.database.PaintingDataBase
import com.norsalix.art.model.Achievement
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleEmitter

object AchievementLoader : SingleOnSubscribe<List<Achievement>> {

    /**
     * Orders achievements by the position of their id in idList. An id missing from the list would
     * get index -1 and sort first, but the filter applied before sorting removes such ids.
     */
    class AchievementIdComparator(val idList: List<Int>) : Comparator<Achievement> {
        override fun compare(o1: Achievement, o2: Achievement): Int {
            return idList.indexOf(o1.achievementId).compareTo(idList.indexOf(o2.achievementId))
        }
    }

    override fun subscribe(emitter: SingleEmitter<List<Achievement>>) {
        val idList = listOf(1,2,17,3,4,5,7,8,9,10,11,12)
        val achievements = PaintingDataBase.INSTANCE_PROVIDER.database.achievementDao.all
        var achieveList = mutableListOf<Achievement>()
        achievements.forEach {
            val achievement = BadgeLevels.getAchievement(it.achievementId)
            if (achievement != null) {
                // The stored data set is a comma-separated string, so "a, b,,c" becomes {a, b, c},
                // with whitespace trimmed and blank items dropped.
                val strList = it.achieveAchieveDataSet.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                achievement.achieveDataSet = strList.toHashSet()
                achievement.collectedLevel = it.collectLevel
                achieveList.add(achievement)
            }
        }
        idList.forEach {
            val achievement = BadgeLevels.getAchievement(it)
            if (achievement != null && !achieveList.contains(achievement)) {
                achieveList.add(achievement)
            }
        }

        // Id 17 sorts third, right after 2, because ordering follows its index in idList and not
        // its numeric value.
        achieveList = achieveList.filter {
            idList.contains(it.achievementId)
        }.sortedWith(AchievementIdComparator(idList)).toMutableList()
        if (achieveList.isEmpty()) {
            val error = Throwable("achievement list is empty")
            // Hand the error to RxJavaPlugins.onError when the emitter does not take it
            if (!(emitter as SingleEmitter<List<Achievement>>).tryOnError(error)) {
                RxJavaPlugins.onError(error)
            }
        } else {
            (emitter as SingleEmitter<List<Achievement>>).onSuccess(achieveList)
        }
    }
}
