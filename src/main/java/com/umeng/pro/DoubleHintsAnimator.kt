/*
 * Pulses the cl_double_hints container by scaling it from 1 to 1.1 and back. init must run before
 * start, because the view and the animator are lateinit. With repeatCount 3 and 500 ms per cycle,
 * one play runs four cycles, about 2 seconds. When it ends and isPaused is false, restartRunnable
 * is posted for one second later to start it again.
 */
package com.umeng.pro

import com.norsalix.art.R
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class DoubleHintsAnimator {

    var isPaused: Boolean = false
    lateinit var animator: ValueAnimator

    val handler = Handler()

    lateinit var clContainer: ConstraintLayout

    fun init(activity: Activity) {
        clContainer = activity.findViewById(R.id.cl_double_hints)
        animator = ValueAnimator.ofFloat(1f, 1.1f, 1f)

        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val scale = animation.animatedValue as Float
                // The pivot is reset on every frame, so scaling stays centred even if the view's
                // size changed since the previous frame.
                clContainer.pivotX = clContainer.width.toFloat() / 2
                clContainer.pivotY = clContainer.height.toFloat() / 2
                clContainer.scaleX = scale
                clContainer.scaleY = scale

            }
        })

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                if (!isPaused) {
                    handler.postDelayed(restartRunnable, 1000)
                }
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        animator.repeatCount = 3
        animator.duration = 500
    }

    val restartRunnable = object : Runnable {
        override fun run() {
            if (!isPaused) {
                animator.start()
            }
        }
    }

    fun start() {
        isPaused = false
        clContainer.visibility = View.VISIBLE
        animator.start()
    }
}
