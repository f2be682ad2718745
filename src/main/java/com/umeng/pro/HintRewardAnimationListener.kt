package com.umeng.pro

import android.view.View
import android.view.animation.Animation
import com.norsalix.art.activity.AchievementActivity

/** Hides the achievement screen's hint reward animation once it has played. */
class HintRewardAnimationListener(private val activity: AchievementActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        activity.hintAnimation.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
