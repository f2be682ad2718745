package com.umeng.pro

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Deletes a task off the main thread: its cached files with the previews, then its execute state
 * row, so it leaves the my-works lists. Emits true.
 */
class DeleteTaskOnSubscribe(private val repository: PaintingTaskLoader) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        repository.clearCache(true)
        AppExecutors.deleteExecuteState(repository.taskId)
        emitter.onSuccess(true)
    }
}
