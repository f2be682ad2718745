package com.umeng.pro

import com.norsalix.art.activity.TaskFinishedActivity

/** Posted on the festival title once it is laid out: selecting it lets a long title scroll. */
class FestivalTitleRunnable(private val activity: TaskFinishedActivity) : Runnable {
    override fun run() {
        activity.tvFestivalInfoTitle.isSelected = true
    }
}
