package com.umeng.pro

import android.animation.Animator
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Ends the gallery's diamond reward animation (DiamondRewardAnimRunnable): once the "+count" has
 * flown to the store button it is hidden and put back at rest, and the measured points are cleared
 * so the next reward measures again.
 */
class ValueAnimatorListener(
    val owner: PaintingTaskListContainerFragment,
    val startPoint: Ref.IntRef,
    val startPointY: Ref.IntRef,
    val endPoint: Ref.IntRef,
    val endPointY: Ref.IntRef
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val view = owner.tvDiamondRewardNotifyView
        view.visibility = View.GONE
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        startPoint.element = 0
        startPointY.element = 0
        endPoint.element = 0
        endPointY.element = 0
    }

    override fun onAnimationCancel(animation: Animator) {
        onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
