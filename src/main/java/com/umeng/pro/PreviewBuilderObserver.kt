package com.umeng.pro

import com.norsalix.art.activity.TaskFinishedActivity
import com.norsalix.art.model.PaintingTask
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * Hands the rendered builder to the activity and starts the replay. A builder that arrives after
 * the screen is gone is recycled instead.
 */
class PreviewBuilderObserver(
    private val activity: TaskFinishedActivity,
    private val builder: BitmapLoader,
    private val task: PaintingTask
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        activity.loadSubscription = d
    }

    override fun onComplete() {
        if (activity.isFinishing || activity.isDestroyed) {
            builder.recycle()
            return
        }
        activity.previewBuilder = builder
        activity.showPreviewAnimation(task)
    }

    override fun onError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        builder.recycle()
    }
}
