package com.umeng.pro

/**
 * Hands the result of a delete started from the task detail dialog to the dialog's callback. The
 * dialog's view model is held so that it outlives the operation.
 */
class DeleteTaskListener(val model: PaintingTaskViewModel, private val callback: AppState.Listener) : AppState.Listener {
    override fun onComplete(success: Boolean) {
        callback.onComplete(success)
    }
}
