/*
 * Callbacks for a single-result source: subscription handle, success value, or error.
 */
package com.umeng.pro;

public interface SingleResultObserver<T> {
   void onSubscribe(Disposable2 disposable);

   void onSuccess(T value);

   void onError(Throwable error);
}
