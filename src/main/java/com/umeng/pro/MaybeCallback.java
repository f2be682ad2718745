package com.umeng.pro;

/**
 * Receives one of three outcomes: a success value, completion without a value, or an error.
 */
public interface MaybeCallback<T> {

    void onComplete();

    void onError(Throwable throwable);

    void onSubscribe(Disposable2 disposable);

    void onSuccess(T data);
}
