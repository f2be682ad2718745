/*
 * Updates views of the achievement finish screen on each animator frame. The animated Float goes
 * straight to their alpha or scale, with get cast to AchievementFinishActivity on every frame.
 */
package com.umeng.pro

import android.animation.ValueAnimator
import com.norsalix.art.activity.AchievementFinishActivity

class AchievementFinishAnimationListener(
    val typeOfView: Int,
    val get: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // typeOfView 0 fades the badge and level together, 1 scales the double-reward button
        // evenly, and any other value throws.
        when (typeOfView) {
            0 -> {
                // The animator must give Float values, because the unchecked cast fails on any
                // other type.
                val alpha = animation.animatedValue as Float
                (get as AchievementFinishActivity).ivFinishBadge.alpha = alpha
                get.ivFinishLevel.alpha = alpha
            }
            1 -> {
                val scale = animation.animatedValue as Float
                (get as AchievementFinishActivity).clDoubleRewardBtn.scaleX = scale
                get.clDoubleRewardBtn.scaleY = scale
            }
            else -> throw NullPointerException()
        }
    }
}
