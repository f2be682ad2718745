/*
 * Forwards LiveData values into AchievementActivity according to observerType. Type 0 stores a
 * non-null value as the activity's diamondCount and refreshes the header's available hints. Type 1
 * writes the value into the adapter's diamondCount and redraws position 0.
 */
package com.norsalix.art.activity

import androidx.lifecycle.Observer

// 0: 更新提示数量，1: 更新钻石数量
class ChangeObserver<T>(private val observerType: Int, private val target: Any) : Observer<T?> {
    override fun onChanged(onChanged: T?) {
        when (observerType) {
            0 -> {
                if (onChanged != null) {
                    ((target as AchievementActivity)).diamondCount = onChanged as Int
                    AchievementActivity.refreshUnlimitedHint((target as AchievementActivity))
                }
            }
            1 -> {
                AchievementActivity.getAchievementAdapter((target as AchievementActivity)).diamondCount = onChanged as Int
                AchievementActivity.getAchievementAdapter((target as AchievementActivity)).notifyItemChanged(0)
            }
            else -> {
                // Any observerType other than 0 or 1 throws as soon as a value arrives.
                throw NullPointerException()
            }
        }
    }

}
