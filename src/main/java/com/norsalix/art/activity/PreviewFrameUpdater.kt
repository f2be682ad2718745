/*
 * Runnable the replay timer posts to the UI thread. Mode 0 only stops the replay; mode 1 stops it,
 * shows the full cached preview bitmap and starts the shimmer unless it is already running.
 */
package com.norsalix.art.activity

class PreviewFrameUpdater(private val mode: Int, private val activity: TaskFinishedActivity) : Runnable {

    override fun run() {
        when (mode) {
            0 -> activity.stopPreviewAnimation()
            1 -> {
                activity.stopPreviewAnimation()
                activity.ivPreviewAnimation.setImageBitmap(activity.cachedPreviewBitmap?.get())
                val shimmer = activity.shimmerPreview
                if (shimmer != null && !shimmer.isShimmerStarted) {
                    activity.shimmerPreview?.startShimmer()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
