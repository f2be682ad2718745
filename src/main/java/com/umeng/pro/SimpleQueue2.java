/*
 * Minimal queue contract with offer, poll, isEmpty and clear; poll may throw.
 */
package com.umeng.pro;

public interface SimpleQueue2<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws Exception;
}
