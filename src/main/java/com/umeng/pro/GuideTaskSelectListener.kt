/*
 * Answers the start-paint guide dialog: start opens the painting screen for the chosen task with
 * "gallery" as the source, and cancel does nothing.
 */
package com.umeng.pro

import androidx.fragment.app.FragmentActivity

import com.norsalix.art.activity.PaintingTaskActivity

class GuideTaskSelectListener(
    private val activity: FragmentActivity
) :
        StartPaintGuideDialogFragment.Callback2 {
    override fun onStart(taskId: String) {
        val intent = PaintingTaskActivity.newIntent(activity,
                taskId, "gallery")
        activity.startActivity(intent)
    }

    override fun onCancel() {

    }
}
