package com.umeng.pro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.norsalix.art.activity.AchievementFinishActivity

/**
 * Starts the double-reward button's pulse again each time it ends, while the achievement finish
 * screen is started, as CoinBonusAnimatorListener does on the coin bonus screen.
 */
class AchievementButtonPulseListener(private val activity: AchievementFinishActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (activity.isStarted) {
            activity.btnAnimator.start()
        }
    }
}
