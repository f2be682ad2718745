package com.umeng.pro

import androidx.paging.PagedList
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The push preview's buttons: "colour now" opens the previewed picture on the painting screen;
 * closing does nothing more. resource is the category load that opened the preview.
 */
class PushPreviewActionListener(
    private val observer: TaskPreviewObserver,
    private val resource: Resource<PagedList<PaintingTaskBrief>>
) : PushPreviewDialogFragment.Listener {
    override fun onCloseClick() {
    }

    override fun onColorNowClick() {
        val activity = observer.activity
        if (activity.isFinishing) return
        activity.startActivity(PaintingTaskActivity.newIntent(activity, observer.taskId, "push"))
    }
}
