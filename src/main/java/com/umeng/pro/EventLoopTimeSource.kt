/*
 * Reports, in nanoseconds, the delay until the next event-loop event. ThreadTimeSource looks up a
 * static no-argument processNextEventInCurrentThread method returning long once, when the object
 * initializes, and then invokes it reflectively. FarFutureTimeSource returns Long.MAX_VALUE and
 * needs no lookup. Callers should read available before using ThreadTimeSource.
 */
package com.umeng.pro

import java.lang.reflect.Method
import java.lang.reflect.Modifier

internal sealed class EventLoopTimeSource  {
    abstract fun delayNanos(): Long

    internal object ThreadTimeSource: EventLoopTimeSource() {
        /**
         * If the class lookup throws anything, loopClass is null, so processMethod is null and
         * available is false.
         */
        private val loopClass: Class<*>? = try {
            Class.forName("")
        } catch (ignored: Throwable) {
            null
        }

        private val processMethod: Method? = findProcessMethod(loopClass)
        val available = processMethod != null

        private fun findProcessMethod(loopClass: Class<*>?): Method? {
            if (loopClass == null) return null
            // Try finding a single unique method satisfying the conditions
            var candidate: Method? = null
            // Class.methods covers public methods, inherited ones included; two matches count as
            // ambiguous and give null.
            for (method in loopClass.methods) {
                if (method.returnType == Long::class.javaPrimitiveType &&
                        method.name == "processNextEventInCurrentThread" &&
                        method.parameterTypes.isEmpty() &&
                        Modifier.isStatic(method.modifiers)) {
                    // Found second method satisfying preconditions, fail
                    if (candidate != null) return null
                    candidate = method
                }
            }
            return candidate
        }

        /**
         * Null works as the receiver because only static methods are accepted; when available is
         * false the !! throws.
         */
        override fun delayNanos(): Long =
                processMethod!!(null) as Long
    }

        object FarFutureTimeSource: EventLoopTimeSource() {
        override fun delayNanos(): Long = Long.MAX_VALUE
    }
}
