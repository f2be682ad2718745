/*
 * Single-argument function whose apply may throw any checked exception.
 */
package com.umeng.pro;

public interface ThrowingFunction<T, R> {
    R apply(T arg0) throws Exception;
}
