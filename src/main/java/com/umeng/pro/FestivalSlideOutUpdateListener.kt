package com.umeng.pro

import android.animation.ValueAnimator
import com.norsalix.art.activity.TaskFinishedActivity

/** Moves the festival panel of the finished screen up as the slide-out animator runs. */
class FestivalSlideOutUpdateListener(private val activity: TaskFinishedActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.clFestivalInfoContainer.translationY = animation.animatedValue as Float
    }
}
