package com.umeng.pro

import android.util.Log
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * Ends ModuleTaskListRecorder's write; a failed write is logged and the list stays as it is.
 */
class ModuleTaskListRecordObserver : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        Log.w("ModuleTaskListRecorder", e)
    }
}
