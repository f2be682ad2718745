package com.umeng.pro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import com.norsalix.art.activity.PaintingTaskActivity

/**
 * A star that flew from the painted spot to the treasure chest is taken off the screen when its
 * flight ends or is cancelled.
 */
class StarAnimationListener(private val activity: PaintingTaskActivity, private val star: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        remove()
    }

    override fun onAnimationCancel(animation: Animator) {
        remove()
    }

    private fun remove() {
        (star.parent as? ViewGroup)?.removeView(star)
    }
}
