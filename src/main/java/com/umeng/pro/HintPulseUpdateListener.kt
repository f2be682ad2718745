package com.umeng.pro

import android.animation.ValueAnimator

/** Scales a selected achievement row's claim button with the pulse animator's value. */
class HintPulseUpdateListener(private val holder: AchievementListAdapter.AchievementViewHolder) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        holder.getHintLayout.scaleX = scale
        holder.getHintLayout.scaleY = scale
    }
}
