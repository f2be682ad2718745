/*
 * Saves and restores thread context values around a coroutine resume. initialState folds the
 * context into 0 when it has no ThreadContextElement, the element itself when it has one, or a
 * count when it has more. updateThreadContext turns these into EMPTY_MARKER, a ThreadState filled
 * element by element, or the single element's previous value. restoreThreadContext undoes
 * whichever form it receives.
 */
package com.umeng.pro

import kotlin.coroutines.CoroutineContext

val EMPTY_MARKER = LabelWrapper("ZERO")

fun initialState(context: CoroutineContext): Any =
    context.fold(0, countAccumulator)!!

val countAccumulator: Function2<Any?, CoroutineContext.Element, Any?> =
    ThreadCountAccumulator

val elementFinder: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> =
    ThreadElementFinder

val updateStateFn: Function2<ThreadState, CoroutineContext.Element, ThreadState> =
    ThreadStateAccumulator.update

val restoreStateFn: Function2<ThreadState, CoroutineContext.Element, ThreadState> =
    ThreadStateAccumulator.restore

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === EMPTY_MARKER -> return
        oldState is ThreadState -> {
            // The index is reset so the restore fold reads saved values from slot 0, in the order
            // the update fold stored them.
            oldState.index = 0
            context.fold(oldState, restoreStateFn)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val element = context.fold(null, elementFinder) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var localOldState: Any? = oldState
    if (localOldState == null) localOldState = initialState(context)
    return when {
        localOldState === 0 -> EMPTY_MARKER
        localOldState is Int -> context.fold(ThreadState(context, localOldState), updateStateFn)
        else -> (localOldState as ThreadContextElement<*>).updateThreadContext(context)
    }
}
