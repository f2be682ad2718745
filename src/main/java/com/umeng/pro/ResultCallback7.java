package com.umeng.pro;

/**
 * Hears the end of a background task operation: its result, or the error that stopped it.
 */
public interface ResultCallback7<T> {
    void onResult(T result);

    void onError(Throwable e);
}
