/*
 * Wraps a source publisher so that its first error switches the subscriber to a fallback publisher
 * built from that error. subscribeActual subscribes one OnErrorResumeSubscriber to the source, and
 * the same object later subscribes to the fallback, so its onSubscribe sees a second subscription.
 * Downstream demand is kept in requested and replayed onto the fallback, while downstream holds
 * only the wrapper as its subscription, never either upstream.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.flow.FlowPlugins;
import com.smaato.sdk.flow.Function1;
import com.smaato.sdk.flow.Publisher;
import com.smaato.sdk.flow.Subscriber;
import com.smaato.sdk.flow.Subscription;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class OnErrorResumeFlow<T> extends Flow<T> {
    public final Function1<? super Throwable, ? extends Publisher<? extends T>> fallback;
    public final Publisher<T> source;

    public OnErrorResumeFlow(Publisher<T> source, Function1<? super Throwable, ? extends Publisher<? extends T>> fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    @Override // com.smaato.sdk.flow.Flow
    public final void subscribeActual(@NonNull Subscriber<? super T> s) {
        if (s != null) {
            this.source.subscribe(new OnErrorResumeSubscriber<>(s, this.fallback));
            return;
        }
        throw new NullPointerException("'s' specified as non-null is null");
    }

    public static final class OnErrorResumeSubscriber<T> implements Subscriber<T>, Subscription {
        public volatile boolean cancelled;
        public final Subscriber<? super T> downstream;
        public volatile Throwable error;
        public final Function1<? super Throwable, ? extends Publisher<? extends T>> resumeFunction;
        public volatile boolean terminated;
        public final AtomicLong requested = new AtomicLong();
        /**
         * Starts as the empty placeholder so onSubscribe can tell the first subscription from the
         * fallback's.
         */
        public final AtomicReference<Subscription> upstream = new AtomicReference<>(FlowUtils.EMPTY_SUBSCRIPTION);

        public OnErrorResumeSubscriber(Subscriber<? super T> downstream, Function1<? super Throwable, ? extends Publisher<? extends T>> resumeFunction) {
            this.downstream = downstream;
            this.resumeFunction = resumeFunction;
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onSubscribe(@NonNull Subscription s) {
            if (s != null) {
                Subscription currentSubscription = this.upstream.get();
                // A replacement subscription cancels the current one first, so the old source
                // stops emitting alongside the fallback.
                if (FlowUtils.EMPTY_SUBSCRIPTION != currentSubscription) {
                    currentSubscription.cancel();
                }
                // If upstream changed since it was read, s is neither stored nor requested from.
                // Only the first subscription is announced downstream; the fallback instead
                // receives any demand still recorded.
                if (this.upstream.compareAndSet(currentSubscription, s)) {
                    if (FlowUtils.EMPTY_SUBSCRIPTION == currentSubscription) {
                        this.downstream.onSubscribe(this);
                    } else if (this.requested.get() > 0) {
                        s.request(this.requested.get());
                    }
                }
            } else {
                throw new NullPointerException("'s' specified as non-null is null");
            }
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onNext(@NonNull T value) {
            if (value != null) {
                // Values after cancel or completion are dropped; each delivered value is passed to
                // FlowUtils.produced on requested, the counter later replayed onto a fallback.
                if (!this.cancelled && !this.terminated) {
                    this.downstream.onNext(value);
                    FlowUtils.produced(this.requested, 1L);
                }
            } else {
                throw new NullPointerException("'value' specified as non-null is null");
            }
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onError(@NonNull Throwable e) {
            Publisher<? extends T> resumePublisher;
            if (e != null) {
                if (!this.cancelled && !this.terminated) {
                    // error is set on the first failure and never cleared, so at most one resume
                    // happens: the first error subscribes the fallback, and an error from the
                    // fallback goes straight downstream and terminates.
                    if (this.error != null) {
                        this.downstream.onError(e);
                        this.terminated = true;
                        return;
                    }
                    this.error = e;
                    try {
                        resumePublisher = this.resumeFunction.apply(e);
                    } catch (Throwable ex) {
                        AppLinkHelper.logError(ex);
                        FlowUtils.cancelAndReset(this.upstream);
                        this.downstream.onError(ex);
                        return;
                    }
                    resumePublisher.subscribe(this);
                } else {
                    // Errors arriving after cancel or completion go to the global plugin handler
                    // instead of downstream.
                    FlowPlugins.onError(e);
                }
            } else {
                throw new NullPointerException("'e' specified as non-null is null");
            }
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onComplete() {
            if (!this.cancelled && !this.terminated) {
                this.downstream.onComplete();
                this.terminated = true;
            }
        }

        @Override // com.smaato.sdk.flow.Subscription
        public final void request(long count) {
            // Demand is recorded before forwarding so a later fallback subscription can be asked
            // for it too.
            if (FlowUtils.validateRequest(this.downstream, count)) {
                FlowUtils.addRequested(this.requested, count);
                this.upstream.get().request(count);
            }
        }

        @Override // com.smaato.sdk.flow.Subscription
        public final void cancel() {
            // Cancelling happens once, releasing the current upstream; afterwards onNext and
            // onComplete are ignored.
            if (!this.cancelled && !this.terminated) {
                FlowUtils.cancelAndReset(this.upstream);
                this.cancelled = true;
            }
        }
    }
}
