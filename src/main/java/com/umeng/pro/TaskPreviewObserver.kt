/*
 * Waits for the first finished load of a category's task list. On success it shows a
 * non-cancelable push preview dialog for taskId and stops observing. An error also detaches the
 * observer without showing anything.
 */
package com.umeng.pro

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList

import com.norsalix.art.model.PaintingTaskBrief
import com.umeng.pro.PushPreviewDialogFragment as PushPreviewDialog

/**
 * liveData must be the LiveData this observer is registered on, since the observer removes itself
 * from it.
 */
class TaskPreviewObserver(
    val liveData: LiveData<Resource<PagedList<PaintingTaskBrief>>>,
    val activity: FragmentActivity,
    categoryKey: String, val taskId: String, val fragment:
    PaintingTaskListContainerFragment,
    val parentActivity: FragmentActivity
) : Observer<Resource<PagedList<PaintingTaskBrief>>> {

    override fun onChanged(vk: Resource<PagedList<PaintingTaskBrief>>?) {
        // Null and still-loading values are ignored, so the observer stays attached until a
        // success or an error arrives. Detaching afterwards keeps later list updates from opening
        // the dialog again.
        if (vk == null) return

        if (vk.isSuccess()) {
            val fm = activity.supportFragmentManager

            // open push preview
            val dialog = PushPreviewDialog()
            dialog.isCancelable = false
            val bundle = Bundle()
            bundle.putString("extra_task_id", taskId)
            dialog.arguments = bundle
            dialog.listener = PushPreviewActionListener(this,
                    vk)
            dialog.show(fm, "push_preview")

            liveData.removeObserver(this)
        } else if (vk.isError()) {
            liveData.removeObserver(this)
        }
    }
}
