/*
 * Counts ThreadContextElements in a fold that starts from 0. The first element met is returned
 * itself, the second turns that into 2, and each later one adds 1.
 */
package com.umeng.pro

import kotlin.coroutines.CoroutineContext

object ThreadCountAccumulator : BaseLambda(2),
    Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? = when (element) {
        is ThreadContextElement<*> -> {
            val oldState = if (state is Int) state else 1
            if (oldState == 0) element else oldState + 1
        }
        else -> state
    }
}
