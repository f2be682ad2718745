package com.umeng.pro

import com.norsalix.art.model.PaintingTask
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Ends a restart or a delete: the loader gets back the value it had before the loading state, then the result
 * (or the error) goes to the callback, which reloads the lists and releases the loader.
 */
class RestartTaskObserver(
    private val repository: PaintingTaskLoader,
    private val previous: Resource<PaintingTask>?,
    private val resultCallback: TaskOperationCallback<Boolean>
) : SingleObserver<Boolean> {
    override fun onSubscribe(d: Disposable) {
        repository.disposable = d
    }

    override fun onSuccess(result: Boolean) {
        repository.taskLiveData.value = previous
        resultCallback.onResult(result)
    }

    override fun onError(e: Throwable) {
        repository.taskLiveData.value = previous
        resultCallback.onError(e)
    }
}
