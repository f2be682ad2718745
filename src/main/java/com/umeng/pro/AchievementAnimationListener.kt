package com.umeng.pro

import android.animation.ValueAnimator
import com.norsalix.art.activity.AchievementActivity

class AchievementAnimationListener(
    private val activity: AchievementActivity,
    private val startX: ym4,
    private val startY: ym4,
    private val endX: ym4,
    private val endY: ym4,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Zero marks a coordinate as unset, so points are taken on the first frame after layout. At
     * scalar 0.5 the view is halfway to the target at half size.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scalar = animation.animatedValue as Float
        if (startX.a == 0 || startY.a == 0) {
            startX.a =
                activity.tvDiamondRewardNotifyView.left + activity.tvDiamondRewardNotifyView.width / 2
            startY.a =
                activity.tvDiamondRewardNotifyView.top + activity.tvDiamondRewardNotifyView.height / 2
        }
        if (endX.a == 0 || endY.a == 0) {
            // The target is 180 px left of the container's right edge and 50 px from the top.
            endX.a = activity.clContainer.width - 180
            endY.a = 50
        }
        val toX = scalar * (endX.a - startX.a)
        val toY = scalar * (endY.a - startY.a)

        activity.tvDiamondRewardNotifyView.translationX = toX
        activity.tvDiamondRewardNotifyView.translationY = toY

        activity.tvDiamondRewardNotifyView.scaleX = 1 - scalar
        activity.tvDiamondRewardNotifyView.scaleY = 1 - scalar
    }
}
