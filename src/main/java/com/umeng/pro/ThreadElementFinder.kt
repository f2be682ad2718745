/*
 * Fold step that keeps the first ThreadContextElement met and ignores all later ones.
 */
package com.umeng.pro

import kotlin.coroutines.CoroutineContext

object ThreadElementFinder : BaseLambda(2), Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? =
        found ?: (element as? ThreadContextElement<*>)
}
