/*
 * Runs a suspending handler call on the target and routes any thrown Throwable back to that same
 * handler.
 */
package com.umeng.pro

class MapEngineExceptionsContinuation(
    val exceptionHandler: oc4,
    val target: lc4,
) {
    suspend fun mapEngineExceptions() {
        try {
            exceptionHandler.a(target, true)
        } catch (cause: Throwable) {
            exceptionHandler.a(cause)
        }
    }
}
