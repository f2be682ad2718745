package com.umeng.pro

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

/**
 * Update listener that scales, fades and translates clContainer of a GiftAnimationHolder along a
 * path between two centre points. The four Ref.FloatRef arguments are held by the caller and
 * persist across frames. A value of 0 marks a point as unset, so each point is captured on the
 * first frame that sees it unset and is reused afterward. Mode 0 uses ivGift's centre as the start
 * and clContainer's centre as the end. Mode 1 uses clContainer's centre as the start and
 * clTarget's centre as the end. Any other mode throws NullPointerException.
 */
class ScaleRevealAnimatorListener(
    private val mode: Int,
    private val target: Any,
    private val startPointX: Any,
    private val startPointY: Any,
    private val endPointX: Any,
    private val endPointY: Any

) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val v = animation.animatedValue as Float
                val target = target as GiftAnimationHolder
                val startPointX = startPointX as Ref.FloatRef
                val startPointY = startPointY as Ref.FloatRef
                val endPointX = endPointX as Ref.FloatRef
                val endPointY = endPointY as Ref.FloatRef
                // Alpha and scale never drop below 0.2. For example, v 0.1 gives 0.2 and v 0.6
                // gives 0.6.
                target.clContainer.alpha = v.coerceAtLeast(0.2f)
                target.clContainer.pivotX = target.clContainer.width.toFloat() / 2
                target.clContainer.pivotY = target.clContainer.height.toFloat() / 2
                target.clContainer.setScaleX((v.coerceAtLeast(0.2f)))
                target.clContainer.setScaleY(v.coerceAtLeast(0.2f));

                if (startPointX.element == 0f && startPointY.element == 0f) {
                    // width / 2 is integer division before being added to the float x, so a width
                    // of 101 contributes 50.
                    startPointX.element =
                        target.ivGift.x + target.ivGift.width / 2
                    startPointY.element =
                        target.ivGift.y + target.ivGift.height / 2
                }
                if (endPointX.element == 0f && endPointY.element == 0f) {
                    endPointX.element =
                        target.clContainer.x + target.clContainer.width / 2
                    endPointY.element =
                        target.clContainer.y + target.clContainer.height / 2
                }

                // Translation is applied only once all four coordinates are nonzero, which also
                // skips the frame if a computed centre lands exactly on 0.
                if (startPointX.element != 0f && startPointY.element != 0f && endPointX.element != 0f && endPointY.element != 0f) {
                    // Example: start minus end equals 100. At v 0 the translation is 200, at v 0.5
                    // it is 100 and at v 1 it is 0, so the container settles at its own position.
                    target.clContainer.translationX =
                        (startPointX.element - endPointX.element) * (1 - v) * 2
                    target.clContainer.translationY =
                        (startPointY.element - endPointY.element) * (1 - v) * 2
                }

            }

            1 -> {
                val v = animation.animatedValue as Float
                val target = target as GiftAnimationHolder
                val startPointX = startPointX as Ref.FloatRef
                val startPointY = startPointY as Ref.FloatRef
                val endPointX = endPointX as Ref.FloatRef
                val endPointY = endPointY as Ref.FloatRef
                target.clContainer.alpha = v.coerceAtLeast(0.2f)
                target.clContainer.pivotX = target.clContainer.width.toFloat() / 2
                target.clContainer.pivotY = target.clContainer.height.toFloat() / 2
                target.clContainer.setScaleX((v.coerceAtLeast(0.2f)))
                target.clContainer.setScaleY(v.coerceAtLeast(0.2f));

                // Here the start is clContainer's own centre. Because x includes any current
                // translation, the position read on the first frame is the one that gets captured.
                if (startPointX.element == 0f && startPointY.element == 0f) {
                    startPointX.element =
                       target.clContainer.x + target.clContainer.width / 2
                    startPointY.element =
                       target.clContainer.y + target.clContainer.height / 2
                }
                if (endPointX.element == 0f && endPointY.element == 0f) {
                    endPointX.element = target.clTarget.x + target.clTarget.width / 2
                    endPointY.element = target.clTarget.y + target.clTarget.height / 2
                }

                // There is no nonzero guard in this mode. Example: start minus end equals 100
                // gives a translation of -100 at v 0 and 0 at v 1.
                target.clContainer.translationX =
                    (startPointX.element - endPointX.element) * (v - 1)
                target.clContainer.translationY =
                    (startPointY.element - endPointY.element) * (v - 1)
            }
            else -> throw NullPointerException()
        }
    }
}
