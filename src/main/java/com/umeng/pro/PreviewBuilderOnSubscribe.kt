/*
 * Wraps the builder's render as a Completable source. Subscribing renders with the application
 * context, then completes, or signals the exception the render threw.
 */
package com.umeng.pro

import com.norsalix.art.activity.TaskFinishedActivity
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/** Renders the replay builder's outline bitmap off the main thread. */
class PreviewBuilderOnSubscribe(
    private val activity: TaskFinishedActivity,
    private val builder: BitmapLoader
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        try {
            builder.render(activity.applicationContext)
            emitter.onComplete()
        } catch (e: Exception) {
            // tryOnError does not send the error to RxJava's global handler when the subscriber
            // has already disposed.
            emitter.tryOnError(e)
        }
    }
}
