/*
 * Turns a Callable into a Flow that emits at most one value. Subscribing hands the subscriber a
 * CallableSubscription. A valid request then runs the callable and emits its result if it is
 * non-null, followed by completion. An exception from the callable is sent to onError instead.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.flow.Subscriber;
import com.smaato.sdk.flow.Subscription;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableFlow<T> extends Flow<T> {

    public final Callable<? extends T> callable;

    public CallableFlow(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(@NonNull Subscriber<? super T> s) {
        Objects.requireNonNull(s, "'s' specified as non-null is null");
        s.onSubscribe(new CallableSubscription<>(s, callable));
    }

    public static final class CallableSubscription<T> implements Subscription {

        public final Subscriber<? super T> s;
        public final Callable<? extends T> callable;

        public CallableSubscription(final Subscriber<? super T> s, final Callable<? extends T> callable) {
            this.s = s;
            this.callable = callable;
        }

        @Override
        public final void request(long n) {
            // Each request that passes validation runs the callable again, and cancel does not
            // stop this.
            if (FlowUtils.validateRequest(s, n)) {
                final T value;
                try {
                    value = callable.call();
                } catch (Throwable e) {
                    // Fatal throwables are left to throwIfFatal, so only the rest reach the
                    // subscriber.
                    AppLinkHelper.throwIfFatal(e);
                    s.onError(e);
                    // Returning here keeps onComplete from following onError, so the subscriber
                    // gets exactly one terminal signal.
                    return;
                }

                // A null result completes the subscriber without any onNext.
                if (value != null) {
                    s.onNext(value);
                }

                s.onComplete();
            }
        }

        @Override
        public final void cancel() {
            // nothing
        }
    }
}
