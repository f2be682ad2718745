/*
 * Flow operator that applies a mapping function to each item from a source Publisher and forwards
 * the results. subscribeActual wraps the downstream Subscriber in a MapSubscriber. That
 * MapSubscriber acts as the subscriber to the source and as the Subscription handed downstream. It
 * keeps the upstream Subscription in an AtomicReference and demand in an AtomicLong. Volatile
 * cancelled and done flags ensure that after completion, an error or cancel, downstream receives
 * no further signals.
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

public final class MappedFlow<T, U> extends Flow<U> {
    public final Function1<? super T, ? extends U> mapper;
    public final Publisher<T> source;

    public MappedFlow(Publisher<T> source, Function1<? super T, ? extends U> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override // com.smaato.sdk.flow.Flow
    public final void subscribeActual(@NonNull Subscriber<? super U> subscriber) {
        // A null subscriber throws NullPointerException before the source is subscribed.
        if (subscriber != null) {
            this.source.subscribe(new MapSubscriber<>(subscriber, this.mapper));
            return;
        }
        throw new NullPointerException("'s' specified as non-null is null");
    }

    public static final class MapSubscriber<T, U> implements Subscriber<T>, Subscription {
        public volatile boolean cancelled;
        public volatile boolean done;
        public final Subscriber<? super U> downstream;
        public final Function1<? super T, ? extends U> mapper;
        public final AtomicReference<Subscription> upstream = new AtomicReference<>();
        public final AtomicLong requested = new AtomicLong();

        public MapSubscriber(Subscriber<? super U> subscriber, Function1<? super T, ? extends U> function1) {
            this.downstream = subscriber;
            this.mapper = function1;
        }

        @Override // com.smaato.sdk.flow.Subscription
        public final void cancel() {
            uf2.a(this.upstream);
            this.cancelled = true;
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onComplete() {
            if (this.cancelled || this.done) {
                return;
            }
            // done is set after forwarding, so a later onComplete is dropped and a later onError
            // goes to FlowPlugins.
            this.downstream.onComplete();
            this.done = true;
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onError(@NonNull Throwable th) {
            if (th == null) {
                throw new NullPointerException("'e' specified as non-null is null");
            }
            // An error that arrives after cancel or completion goes to FlowPlugins.onError rather
            // than downstream, so it is not silently lost.
            if (this.cancelled || this.done) {
                FlowPlugins.onError(th);
            } else {
                this.downstream.onError(th);
                this.done = true;
            }
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onNext(@NonNull T t) {
            if (t == null) {
                throw new NullPointerException("'value' specified as non-null is null");
            }
            if (this.cancelled || this.done) {
                return;
            }
            U apply;
            try {
                apply = this.mapper.apply(t);
            } catch (Throwable th) {
                UiUtils.b(th);
                uf2.a(this.upstream);
                this.done = true;
                this.downstream.onError(th);
                return;
            }
            this.downstream.onNext(apply);
            // The demand counter is updated only after downstream.onNext has returned for the
            // mapped value.
            uf2.a(this.requested, 1L);
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onSubscribe(@NonNull Subscription subscription) {
            if (subscription == null) {
                throw new NullPointerException("'s' specified as non-null is null");
            }
            // Downstream gets onSubscribe only when uf2.a accepts this subscription into upstream.
            if (uf2.a(this.upstream, subscription)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override // com.smaato.sdk.flow.Subscription
        public final void request(long j) {
            // Demand reaches upstream only when uf2.a(downstream, j) returns true. This must
            // follow onSubscribe, because before that upstream.get() is null.
            if (uf2.a(this.downstream, j)) {
                uf2.b(this.requested, j);
                this.upstream.get().request(j);
            }
        }
    }
}
