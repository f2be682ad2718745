package com.norsalix.art.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * The festival entrance on the gallery: while the festival runs it wobbles, rests and wobbles
 * again, and its image pulses; in low performance mode it stands still.
 */
class FestivalEntranceImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var isShowing = false

    val wobbleAnim: ObjectAnimator = wobble(0L)
    val wobbleAnim2: ObjectAnimator = wobble(WOBBLE_PAUSE_MS)
    val imageChangeAnim: ObjectAnimator =
        ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.6f, 1f).apply {
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
        }

    init {
        // Each wobble hands over to the other when it ends by itself, never after a cancel.
        wobbleAnim.addListener(Chain { wobbleAnim2.start() })
        wobbleAnim2.addListener(Chain { wobbleAnim.start() })
    }

    private fun wobble(delay: Long): ObjectAnimator =
        ObjectAnimator.ofFloat(this, View.ROTATION, 0f, -12f, 12f, -8f, 8f, 0f).apply {
            duration = 800L
            startDelay = delay
        }

    private inner class Chain(val next: () -> Unit) : AnimatorListenerAdapter() {
        private var cancelled = false

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!cancelled && isShowing) next()
        }
    }

    fun showStatic() {
        wobbleAnim.cancel()
        wobbleAnim2.cancel()
        imageChangeAnim.cancel()
        rotation = 0f
        alpha = 1f
    }

    fun hide() {
        showStatic()
        visibility = View.GONE
        isShowing = false
    }

    companion object {
        private const val WOBBLE_PAUSE_MS = 2000L

        /** Once the user has put the entrance away it stays hidden for this run of the app. */
        @JvmField
        var dismissed = false
    }
}
