package com.umeng.pro

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Moves the diamond view from its own centre toward the store layout's centre and shrinks it as
 * the animation runs. The points sit in shared Ref holders so later frames reuse the first
 * measurement.
 */
class AnimatedViewTransformListener(
    val owner: PaintingTaskListContainerFragment,
    val startPoint: Ref.IntRef,
    val startPointY: Ref.IntRef,
    val endPoint: Ref.IntRef,
    val endPointY: Ref.IntRef
) : AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue must be a Float, so the animator has to be built with float values.
        val value = animation.animatedValue as Float
        val targetView: View = owner.tvDiamondRewardNotifyView
        // Zero means not yet measured. The value is measured again on each frame until it is
        // non-zero.
        if (startPoint.element == 0 || startPointY.element == 0) {
            // startPoint start view center diamond coordinate point
            startPoint.element = targetView.left + targetView.width / 2
            // startPointY start view center diamond coordinate point
            startPointY.element = targetView.top + targetView.height / 2
        }
        if (endPoint.element == 0 || endPointY.element == 0) {
            val diamondStoreLayout = owner.getDiamondStoreLayout()
            // With no store layout, the view flies toward the container's top-right corner.
            if (diamondStoreLayout == null) {
                // endPoint end view center diamond coordinate point
                endPoint.element = owner.getClContainer().getWidth()
                endPointY.element = 0
            } else {
                // endPoint end view center diamond coordinate point
                endPoint.element = diamondStoreLayout.left + diamondStoreLayout.width / 2
                // endPointY end view center diamond coordinate point
                endPointY.element = diamondStoreLayout.top + diamondStoreLayout.height / 2
            }
        }

        // Within the execution time, move the X-axis coordinate point to a specified position
        val newX = value * (endPoint.element - startPoint.element)
        // Within the execution time, move the Y-axis coordinate point to a specified position
        val newY = value * (endPointY.element - startPointY.element)
        targetView.translationX = newX
        targetView.translationY = newY
        // Scale goes from 1 at the start to 0 at the end.
        val value1 = 1 - value
        targetView.scaleX = value1
        targetView.scaleY = value1
    }

}
