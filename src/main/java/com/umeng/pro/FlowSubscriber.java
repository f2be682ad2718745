/*
 * Callbacks a flow source delivers to a subscriber: the Disposable2 at subscription, each item, an
 * error and completion.
 */
package com.umeng.pro;

public interface FlowSubscriber<T> {

    void onSubscribe(Disposable2 disposable2);

    void onNext(T item);

    void onError(Throwable throwable);

    void onComplete();
}
