package com.umeng.pro

import com.norsalix.art.activity.TaskFinishedActivity

/**
 * Posted on the preview view once it has a size: shows the finished picture at the preview width,
 * then lets a postponed shared-element transition start, or without one fades the buttons in.
 */
class PreviewImageRunnable(
    private val activity: TaskFinishedActivity,
    private val path: String,
    private val transition: Boolean
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        activity.showPreviewBitmap(path)
        if (activity.taskType == 0 && transition) {
            activity.supportStartPostponedEnterTransition()
        } else {
            // No enter transition to wait for (EnterTransitionListener): the buttons fade in now.
            activity.showButtonsAnimation()
        }
    }
}
