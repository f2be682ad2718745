package com.umeng.pro

import android.view.View

/**
 * Shows a pending hint reward over the gallery: the notify view appears at rest with "+count",
 * plays its flash and then hides again.
 */
class HintRewardAnimRunnable(
    private val fragment: PaintingTaskListContainerFragment,
    private val reward: Int
) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        val notifyView = fragment.rewardNotifyView
        notifyView.visibility = View.VISIBLE
        notifyView.alpha = 1f
        notifyView.translationX = 0f
        notifyView.translationY = 0f
        notifyView.scaleX = 1f
        notifyView.scaleY = 1f
        notifyView.setNotifyCount(reward)
        notifyView.playFlashAnimation(Runnable { notifyView.visibility = View.GONE })
    }
}
