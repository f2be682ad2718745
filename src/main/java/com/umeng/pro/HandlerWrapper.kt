/*
 * Wraps a Handler under a namespace and creates a HandlerThread of that name when no handler is
 * given. Every method takes the same lock and does nothing once shutdown has set released, so
 * posts and counter changes after shutdown are dropped. decrementBlock never takes blockCount
 * below zero. Two wrappers are equal when their namespaces match, which agrees with hashCode.
 */
package com.umeng.pro

import android.os.Handler
import android.os.HandlerThread

class HandlerWrapper(
    @JvmField val namespace: String,
    handler: Handler?
) {
    @JvmField
    var released: Boolean = false
    @JvmField
    var blockCount: Int = 0
    @JvmField
    val handler: Handler
    @JvmField
    var looperHandler: Handler? = null
    @JvmField
    val lock = Any()

    init {
        // The lambda is invoked at once, so the thread is started and its looper exists before the
        // Handler is built on it.
        this.handler = handler ?: {
            val handlerThread = HandlerThread(namespace)
            handlerThread.start()
            Handler(handlerThread.looper)
        }.invoke()
    }

    fun postDelayed(
        runnable: java.lang.Runnable,
        delay: Long
    ) {
        kotlin.synchronized(lock) {
            if (!released) {
                handler.postDelayed(runnable, delay)
            }
        }
    }

    fun post(runnable: Thunk<Unit>) {
        kotlin.synchronized(lock) {
            if (!released) {
                handler.post(ThunkRunnable(runnable))
            }
        }
    }

    fun removeCallbacks(runnable: java.lang.Runnable) {
        kotlin.synchronized(lock) {
            if (!released) {
                handler.removeCallbacks(runnable)
            }
        }
    }

    fun decrementBlock() {
        kotlin.synchronized(lock) {
            if (!released) {
                if (blockCount != 0) {
                    blockCount = blockCount - 1
                }
            }
        }
    }

    fun incrementBlock() {
        kotlin.synchronized(lock) {
            if (!released) {
                blockCount = blockCount + 1
            }
        }
    }

    fun getBlockCount(): Int {
        kotlin.synchronized(lock) {
            // After shutdown the count reads 0, whatever blockCount still holds.
            return if (released) 0 else blockCount
        }
    }

    override fun hashCode(): Int {
        return namespace.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        return namespace == (other as HandlerWrapper).namespace
    }

    /**
     * Shutdown acts only once. It drops pending messages and quits the looper of handler, then
     * does the same for looperHandler after clearing that field. Exceptions from the first step
     * are ignored, so the second step still runs.
     */
    fun shutdown() {
        kotlin.synchronized(lock) {
            if (!released) {
                released = true
                try {
                    handler.removeCallbacksAndMessages(null)
                    handler.looper.quit()
                } catch (ignore: Exception) {
                }

                try {
                    val previousHandler = looperHandler
                    looperHandler = null
                    previousHandler?.removeCallbacksAndMessages(null)
                    previousHandler?.looper?.quit()
                } catch (ignore: Exception) {
                }
            }
        }
    }
}
