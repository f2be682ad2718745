/*
 * Callback that receives either a successful result of type T or an exception.
 */
package com.umeng.pro;

public interface ResultCallback3<T> {

    void onSuccess(final T result);

    void onError(final Exception e);
}
