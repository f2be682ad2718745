package com.umeng.pro

import java.util.Arrays

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * Convert a collection to an array of elements.
 */
fun Collection<*>.toArray(): Array<Any?> {
    // The size is only a hint, since the iterator may yield more or fewer elements.
    val size = size
    if (size != 0) {
        val it = this.iterator()
        if (it.hasNext()) {
            var r = arrayOfNulls<Any?>(size)
            // Estimate size of array; be prepared to see more or fewer elements
            var i = 0
            while (true) {
                r[i++] = it.next()
                if (i >= r.size) {
                    if (!it.hasNext()) return r
                    // grow by about half, and check for OOME
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    r = Arrays.copyOf(r, newSize)
                } else if (!it.hasNext()) {
                    // Fewer elements than estimated, so trim to the count seen.
                    return Arrays.copyOf(r, i)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

/**
 * Convert a collection to an array of elements.
 */
@Suppress("UNCHECKED_CAST")
fun Collection<*>.toArray(
    array: Array<Any?>?
): Array<Any?> {
    if (array == null) throw NullPointerException()

    val size = size
    if (size == 0) {
        // Null in the first slot marks an empty result.
        if (array.size > 0) array[0] = null
        return array
    }
    val it = this.iterator()
    if (!it.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    // Reuse the caller's array when it fits, else allocate one of the same component type.
    var r = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
        array.javaClass.componentType,
        size
    ) as Array<Any?>
    // Estimate size of array; be prepared to see more or fewer elements
    var i = 0
    while (true) {
        r[i++] = it.next()
        if (i >= r.size) {
            if (!it.hasNext()) return r
            // grow by about half, and check for OOME
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            r = Arrays.copyOf(r, newSize)
        } else if (!it.hasNext()) {
            // The caller's array keeps its length, so a null after the last element marks the end.
            if (r === array) {
                array[i] = null // null-terminate
                return array
            }
            return Arrays.copyOf(r, i)
        }
    }
}
