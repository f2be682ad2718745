/*
 * Update listener that copies a Float animated value onto the scale and alpha of an
 * XmasFestivalDialogFragment's ivExchangeAnimation.
 */
package com.umeng.pro

import android.animation.ValueAnimator

class ScaleAlphaAnimatorListener(
    private val mode: Int, private val target: Any

) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Modes 0 and 1 behave identically, and any other mode throws NullPointerException on the
        // first frame.
        when (mode) {
            0, 1 -> {
                val v = animation.animatedValue as Float
                val target = target as XmasFestivalDialogFragment
                target.ivExchangeAnimation.scaleX = v
                target.ivExchangeAnimation.scaleY = v
                target.ivExchangeAnimation.alpha = v
            }

            else -> throw NullPointerException()
        }
    }

}
