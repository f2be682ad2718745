package com.umeng.pro

import android.os.Bundle
import android.view.View
import com.norsalix.art.activity.TaskFinishedActivity

/** The play/pause button over the replay: pauses a playing replay, otherwise (re)starts it. */
class VideoControllerClickListener(private val activity: TaskFinishedActivity, private val taskId: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("button", if (activity.previewPlaying) "pause" else "play")
        bundle.putString("id", taskId)
        AnalyticsReporter.logEvent(activity.getPageName() + "_onClick", bundle)
        if (activity.previewPlaying) {
            activity.stopPreviewAnimation()
            activity.resumePreview = false
        } else {
            // A replay that reached its end starts again from the first section.
            if (activity.previewIndex >= activity.sectionIndexes.size) {
                activity.previewIndex = 0
            }
            activity.previewEnabled = true
            activity.forceShowPreview = true
            activity.showPreviewAnimation(activity.task)
        }
    }
}
