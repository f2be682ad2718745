/*
 * Lends instances through acquire, takes them back through release, and closes like any Closeable.
 */
package com.umeng.pro;

import java.io.Closeable;

public interface ReusableHolder<T> extends Closeable {
    T acquire();

    void release(T instance);

    void dispose();
}
