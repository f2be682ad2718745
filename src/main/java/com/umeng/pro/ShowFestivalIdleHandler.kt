package com.umeng.pro

import android.app.Activity
import android.os.MessageQueue

/**
 * On the first idle pass after the gallery's view is made, shows the festival entrance if the
 * festival is running; returning false removes the handler.
 */
class ShowFestivalIdleHandler(
    private val fragment: PaintingTaskListContainerFragment,
    private val activity: Activity
) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        if (!activity.isFinishing) {
            fragment.showFestivalEntrance()
        }
        return false
    }
}
