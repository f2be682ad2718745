/*
 * Keeps attributes in a concurrent hash map and fills missing keys on demand from a block; storage
 * exposes that same map.
 */
package com.umeng.pro

import java.util.concurrent.ConcurrentHashMap

class ConcurrentAttributeStore : AttributeStore() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getOrCompute(key: AttributeKey<T>, block: Thunk<out T>): T {
        val value = store[key]
        if (value != null) return value as T

        val newValue = block.invoke()

        // Two threads may both run the block, but putIfAbsent keeps the first stored value and
        // both callers return it.
        return (store.putIfAbsent(key, newValue) ?: newValue) as T
    }

    override val storage: Map<AttributeKey<*>, Any?>
        get() = store

    val store = ConcurrentHashMap<AttributeKey<*>, Any>()
}
