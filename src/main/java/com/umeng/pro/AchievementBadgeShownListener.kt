package com.umeng.pro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.norsalix.art.activity.AchievementFinishActivity

/**
 * Plays the achievement finish screen's celebration animation once the badge fade has ended,
 * while the screen is started (onStop cancels the fade after clearing isStarted).
 */
class AchievementBadgeShownListener(private val activity: AchievementFinishActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (activity.isStarted) {
            activity.animationView.playAnimation()
        }
    }
}
