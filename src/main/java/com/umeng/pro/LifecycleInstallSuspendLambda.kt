package com.umeng.pro

/**
 * Request interceptor that runs the rest of the pipeline under a new job made from
 * the request's current execution job; the new job is always completed afterwards.
 */
val lifecycleInstallSuspendLambda: suspend cc4<Any, w84>.(Any) -> Unit = {
    val decorated = hr4(context.e)
    val cancel = decorated.b(d84(this))
    context.e[er4.c0]!!.b(c84(cancel))
    context.e = decorated
    try {
        a()
    } catch (e: Throwable) {
        // The failure is handed to the new job, then rethrown so the caller still sees it.
        decorated.c(e)
        throw e
    } finally {
        // Runs after success and after failure alike.
        decorated.complete()
    }
}
