/*
 * Completion handler that maps a finish signal onto the job held in an EngineContext: a non-null
 * cause cancels that job with a wrapping CancellationException, while null completes it normally.
 */
package com.umeng.pro

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

class EngineCancelHandler(private val continuation: Subject<*>) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            val job = (continuation.context as EngineContext).job
            val exception = CancellationException("Engine failed")
            exception.initCause(cause)
            job.cancel(exception)
        } else {
            ((continuation.context as EngineContext).job[Job] as CompletableJob).complete()
        }
    }
}
