package com.umeng.pro;

/**
 * Hears the end of a background task operation: its result, or the error that stopped it.
 */
public interface TaskOperationCallback<T> {
    void onResult(T result);

    void onError(Throwable e);
}
