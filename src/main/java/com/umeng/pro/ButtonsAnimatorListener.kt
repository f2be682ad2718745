package com.umeng.pro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.norsalix.art.activity.TaskFinishedActivity

/**
 * Once the buttons have faded in, the celebration plays, the replay is allowed to start and the
 * daily-quest reward is offered when due.
 */
class ButtonsAnimatorListener(private val activity: TaskFinishedActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        activity.lottieLeft?.playAnimation()
        activity.lottieRight?.playAnimation()
        activity.forceShowPreview = true
        activity.showPreviewAnimation(activity.task)
        activity.showDiamondRewardIfNeeded(activity.task)
    }
}
