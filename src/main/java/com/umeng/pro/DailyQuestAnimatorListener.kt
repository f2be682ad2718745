package com.umeng.pro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.norsalix.art.activity.TaskFinishedActivity

/** Hides the daily-quest panel once its fade-out has run, and puts its alpha back for next time. */
class DailyQuestAnimatorListener(private val activity: TaskFinishedActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.clDailyQuest.visibility = View.GONE
        activity.clDailyQuest.alpha = 1F
    }
}
