/*
 * Fold step over a ThreadState, with two shared instances. update (mode 1) stores each element's
 * previous value at the next index, and restore (mode 0) gives the value at the next index back to
 * that element. Both must fold the same context in the same order, with index reset to 0 before
 * restoring.
 */
package com.umeng.pro

import kotlin.coroutines.CoroutineContext

class ThreadStateAccumulator(val mode: Int) : BaseLambda(2),
    Function2<ThreadState, CoroutineContext.Element, ThreadState> {

    companion object {
        val update = ThreadStateAccumulator(1)
        val restore = ThreadStateAccumulator(0)
    }

    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState = when (mode) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            when (element) { is ThreadContextElement<*> -> (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.values[state.index++]) }
            state
        }
        1 -> {
            when (element) { is ThreadContextElement<*> -> state.values[state.index++] = element.updateThreadContext(state.context) }
            state
        }
        else -> throw NullPointerException()
    }
}
