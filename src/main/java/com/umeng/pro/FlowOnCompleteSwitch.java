/*
 * Flow operator that relays a source publisher. If the source completes without emitting any item,
 * it subscribes the same subscriber to a fallback publisher obtained from a Callable. One
 * SwitchSubscriber serves both phases: it swaps the upstream subscription, keeps outstanding
 * demand across the swap and forwards items, errors and the final completion downstream. The
 * fallback is started at most once.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.flow.FlowPlugins;
import com.smaato.sdk.flow.Publisher;
import com.smaato.sdk.flow.Subscriber;
import com.smaato.sdk.flow.Subscription;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FlowOnCompleteSwitch<T> extends Flow<T> {
    public final Callable<? extends Publisher<? extends T>> fallback;
    public final Publisher<T> source;

    /**
     * Subscribes to both upstreams and is the subscription handed downstream. Terminated and
     * cancelled stop delivery, emitted decides whether completion switches, and fallbackStarted
     * makes a second completion reach downstream.
     */
    public static final class SwitchSubscriber<T> implements Subscriber<T>, Subscription {
        public volatile boolean cancelled;
        public final Callable<? extends Publisher<? extends T>> fallback;
        public volatile boolean terminated;
        public final Subscriber<? super T> downstream;
        public volatile boolean fallbackStarted;
        public volatile boolean emitted;
        /**
         * Starts at the empty sentinel so onSubscribe can tell the first upstream, which triggers
         * downstream.onSubscribe, from the fallback, which only inherits demand.
         */
        public final AtomicReference<Subscription> upstream = new AtomicReference<>(FlowUtils.EMPTY_SUBSCRIPTION);
        /**
         * Outstanding downstream demand, decremented per forwarded item and re-requested from the
         * fallback upstream.
         */
        public final AtomicLong requested = new AtomicLong();

        public SwitchSubscriber(Subscriber<? super T> subscriber, Callable<? extends Publisher<? extends T>> callable) {
            this.downstream = subscriber;
            this.fallback = callable;
        }

        @Override // com.smaato.sdk.flow.Subscription
        public final void cancel() {
            if (this.cancelled || this.terminated) {
                return;
            }
            FlowUtils.cancel(this.upstream);
            this.cancelled = true;
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onComplete() {
            if (this.cancelled || this.terminated) {
                return;
            }
            // switch to the fallback only if the source completed without emitting
            if (!this.fallbackStarted && !this.emitted) {
                // Set before calling the Callable so the fallback's own completion is forwarded
                // downstream instead of switching again.
                this.fallbackStarted = true;
                Publisher publisher;
                try {
                    publisher = this.fallback.call();
                } catch (Throwable error) {
                    DensityUtil.throwIfFatal(error);
                    FlowUtils.cancel(this.upstream);
                    this.downstream.onError(error);
                    return;
                }
                publisher.subscribe(this);
                return;
            }
            this.downstream.onComplete();
            this.terminated = true;
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onError(@NonNull Throwable error) {
            if (error == null) {
                throw new NullPointerException("'e' specified as non-null is null");
            }
            if (!this.cancelled && !this.terminated) {
                this.downstream.onError(error);
                this.terminated = true;
            } else {
                // Errors arriving after cancel or termination go to FlowPlugins.onError instead of
                // downstream.
                FlowPlugins.onError(error);
            }
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onNext(@NonNull T t) {
            if (t == null) {
                throw new NullPointerException("'value' specified as non-null is null");
            }
            if (this.cancelled || this.terminated) {
                return;
            }
            // Example: with 3 requested and one item forwarded, 2 remain for a later fallback to
            // inherit.
            FlowUtils.produced(this.requested, 1L);
            this.downstream.onNext(t);
            this.emitted = true;
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onSubscribe(@NonNull Subscription subscription) {
            if (subscription == null) {
                throw new NullPointerException("'s' specified as non-null is null");
            }
            Subscription subscription2 = this.upstream.get();
            // Cancels the prior upstream before installing the new one; on the switch that is the
            // completed source.
            if (FlowUtils.EMPTY_SUBSCRIPTION != subscription2) {
                subscription2.cancel();
            }
            if (this.upstream.compareAndSet(subscription2, subscription)) {
                Subscription subscription3 = FlowUtils.EMPTY_SUBSCRIPTION;
                if (subscription3 == subscription2) {
                    this.downstream.onSubscribe(this);
                } else if (this.requested.get() > 0) {
                    subscription.request(this.requested.get());
                }
            }
        }

        @Override // com.smaato.sdk.flow.Subscription
        public final void request(long count) {
            if (FlowUtils.validateRequest(this.downstream, count)) {
                FlowUtils.addRequested(this.requested, count);
                this.upstream.get().request(count);
            }
        }
    }

    public FlowOnCompleteSwitch(Publisher<T> publisher, Callable<? extends Publisher<? extends T>> callable) {
        this.source = publisher;
        this.fallback = callable;
    }

    @Override // com.smaato.sdk.flow.Flow
    public final void subscribeActual(@NonNull Subscriber<? super T> subscriber) {
        if (subscriber == null) {
            throw new NullPointerException("'s' specified as non-null is null");
        }
        this.source.subscribe(new SwitchSubscriber<>(subscriber, this.fallback));
    }
}
