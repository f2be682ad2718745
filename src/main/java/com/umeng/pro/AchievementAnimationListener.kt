/*
 * Moves the diamond reward notice from its own centre toward a point near the top-right of the
 * container, shrinking it as the animation runs. The start and end points live in shared IntRef
 * holders. Each holder is filled on the first frame where it is still zero, so the sizes are read
 * once the views are measured.
 */
package com.umeng.pro

import android.animation.ValueAnimator
import com.norsalix.art.activity.AchievementActivity
import kotlin.jvm.internal.Ref.IntRef

class AchievementAnimationListener(
    private val activity: AchievementActivity,
    private val startX: IntRef,
    private val startY: IntRef,
    private val endX: IntRef,
    private val endY: IntRef,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scalar = animation.animatedValue as Float
        if (startX.element == 0 || startY.element == 0) {
            startX.element =
                activity.tvDiamondRewardNotifyView.left + activity.tvDiamondRewardNotifyView.width / 2
            startY.element =
                activity.tvDiamondRewardNotifyView.top + activity.tvDiamondRewardNotifyView.height / 2
        }
        if (endX.element == 0 || endY.element == 0) {
            endX.element = activity.containerLayout.width - 180
            endY.element = 50
        }
        // With a start of 100 and an end of 300, a scalar of 0.5 gives a translation of 100, which
        // is halfway.
        val toX = scalar * (endX.element - startX.element)
        val toY = scalar * (endY.element - startY.element)

        activity.tvDiamondRewardNotifyView.translationX = toX
        activity.tvDiamondRewardNotifyView.translationY = toY

        activity.tvDiamondRewardNotifyView.scaleX = 1 - scalar
        activity.tvDiamondRewardNotifyView.scaleY = 1 - scalar
    }
}
