/*
 * Flow that completes at once without emitting: each subscriber gets a subscription whose cancel
 * and request do nothing, followed immediately by onComplete.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.flow.Subscriber;
import com.smaato.sdk.flow.Subscription;

public final class EmptyFlow<T> extends Flow<T> {
   @Override
   public final void subscribeActual(@NonNull Subscriber<? super T> subscriber) {
      if (subscriber != null) {
         subscriber.onSubscribe(new Subscription() {
            @Override
            public final void cancel() {
            }

            @Override
            public final void request(long count) {
            }
         });
         subscriber.onComplete();
      } else {
         // A null subscriber is rejected with a NullPointerException.
         throw new NullPointerException("'s' specified as non-null is null");
      }
   }
}
