/*
 * Turns a one-shot ValueAnimator into a loop that starts it again each time it ends, for as long
 * as the view's shouldAnimate check still holds.
 */
package com.norsalix.art.view

import android.animation.Animator
import android.animation.ValueAnimator

class LoopAnimatorListener(
        private val animator: ValueAnimator,
        private val view: SignInDayView
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        if (view.shouldAnimate()) animator.start()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
