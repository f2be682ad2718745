package com.umeng.pro

import com.norsalix.art.model.PaintingTask
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File

/**
 * Clears a task's progress off the main thread: the painted regions and the previews on disk and
 * its execute state row. The downloaded content stays, so the task opens again blank. Emits true.
 */
class RestartTaskOnSubscribe(private val repository: PaintingTaskLoader) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        val context = repository.appContext
        val id = repository.taskId
        for (path in listOf(PaintingTask.getExecutedPath(context, id), PaintingTask.getExecuted565Path(context, id),
            PaintingTask.getPreviewPath(context, id), PaintingTask.getPreviewWithThumbnailPath(context, id))) {
            File(path).delete()
        }
        AppExecutors.deleteExecuteState(id)
        emitter.onSuccess(true)
    }
}
