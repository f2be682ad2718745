package com.umeng.pro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.jvm.internal.Ref.IntRef

/**
 * Counts the pulses of a selected achievement row's claim button in index, and leaves the button
 * at its normal size when the pulse ends or is cancelled.
 */
class HintPulseAnimatorListener(
    private val holder: AchievementListAdapter.AchievementViewHolder,
    private val index: IntRef,
    private val selected: Boolean,
) : AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: Animator) {
        index.element++
    }

    override fun onAnimationEnd(animation: Animator) {
        holder.getHintLayout.scaleX = 1f
        holder.getHintLayout.scaleY = 1f
    }
}
