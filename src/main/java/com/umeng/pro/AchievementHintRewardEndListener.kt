package com.umeng.pro

import android.view.View
import android.view.animation.Animation
import com.norsalix.art.activity.AchievementFinishActivity

/**
 * Ends the achievement finish screen once the claimed hints have flown: the hint animation is
 * hidden and the screen closes, as the diamond path does after its "+N" label.
 */
class AchievementHintRewardEndListener(private val activity: AchievementFinishActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        activity.hintAnimation.visibility = View.GONE
        activity.finish()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
