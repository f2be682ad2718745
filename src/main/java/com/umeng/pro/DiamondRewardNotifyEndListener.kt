package com.umeng.pro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.norsalix.art.activity.AchievementActivity
import kotlin.jvm.internal.Ref.IntRef

/**
 * Ends the "+N diamonds" flight of the achievement screen: the text is hidden and the positions
 * that AchievementAnimationListener measured are cleared for the next reward.
 */
class DiamondRewardNotifyEndListener(
    private val activity: AchievementActivity,
    private val startX: IntRef,
    private val startY: IntRef,
    private val endX: IntRef,
    private val endY: IntRef,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.tvDiamondRewardNotifyView.visibility = View.GONE
        startX.element = 0
        startY.element = 0
        endX.element = 0
        endY.element = 0
    }
}
