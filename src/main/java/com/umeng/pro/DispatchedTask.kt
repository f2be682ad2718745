/*
 * Runs one dispatched coroutine step. run() takes the stored state, installs the continuation's
 * thread context and resumes the continuation with a value, its exception or a cancellation, then
 * restores the context in finally. The handler's afterTask runs on both the normal and the failing
 * path. Any throwable from the resume or from afterTask goes to handleFatalException, which wraps
 * it and reports it through handleCoroutineException for the continuation's context.
 */
package com.umeng.pro

import kotlin.coroutines.Continuation

abstract class DispatchedTask<in T>(
    @JvmField var resumeMode: Int
) : TimedRunnable() {
    open fun onCancelled(o: Any?, e: Throwable) {}

    abstract fun takeState(): Any?

    abstract fun delegate(): Continuation<T>

    @Suppress("UNCHECKED_CAST")
    open fun <T> unbox(o: Any?): T = o as T

    final override fun run() {
        val taskContext = handler
        try {
            @Suppress("UNCHECKED_CAST")
            val dispatched = delegate() as DispatchedContinuation<T>
            val continuation = dispatched.continuation
            val context = continuation.context
            val state: Any? = takeState()
            val countOrElement: Any? = updateThreadContext(context, dispatched.countOrElement)
            try {
                val exception: Throwable? = (state as? CompletedExceptionally)?.cause
                // The job is checked only in cancellable resume modes. If it is no longer active,
                // a normal state becomes a failure carrying its cancellation exception, after
                // onCancelled has seen the state.
                val job: Job? = if (DispatchedTaskKt.isCancellableMode(resumeMode)) context[Job.Key] else null
                if (exception == null && job != null && !job.isActive) {
                    val cause: Throwable = job.getCancellationException()
                    onCancelled(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(unbox(state)))
                }
            } finally {
                restoreThreadContext(context, countOrElement)
            }
        } catch (e: Throwable) {
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(e, result.exceptionOrNull())
            return
        }
        val result = runCatching { taskContext.afterTask() }
        handleFatalException(null, result.exceptionOrNull())
    }

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // When both throwables exist, the one from afterTask is added as suppressed to the primary
        // one, which becomes the cause.
        if (exception == null && finallyException == null) return
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        val cause: Throwable? = exception ?: finallyException
        val reason: String = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        val handlerException: Throwable = CoroutinesInternalError(reason, cause!!)
        DispatchedTaskKt.handleCoroutineException(delegate().context, handlerException)
    }
}
