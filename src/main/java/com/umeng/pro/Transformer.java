/*
 * Declares converting one value of type T into a value of type U.
 */
package com.umeng.pro;

public interface Transformer<T, U> {
    U apply(final T t);
}
