/*
 * Concatenates several publishers into one flow, emitting every item of the first source, then the
 * second, and so on, and completing after the last. A single ConcatSubscriber is reused for all
 * sources. Each onComplete subscribes it to the next publisher. onSubscribe swaps the new upstream
 * subscription in and re-requests the outstanding demand. An error from any source ends the
 * sequence. subscribeActual starts the chain by calling onComplete once by hand.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.flow.FlowPlugins;
import com.smaato.sdk.flow.Publisher;
import com.smaato.sdk.flow.Subscriber;
import com.smaato.sdk.flow.Subscription;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcatFlow<T> extends Flow<T> {
    public final Publisher<? extends T>[] sources;

    public ConcatFlow(Publisher<? extends T>[] publisherArr) {
        this.sources = publisherArr;
    }

    public static final class ConcatSubscriber<T> implements Subscriber<T>, Subscription {
        /**
         * Outstanding downstream demand: raised by request, lowered by one per delivered item, and
         * replayed to each new upstream.
         */
        public final AtomicLong requested = new AtomicLong();
        public volatile boolean done;
        /**
         * Position of the next source to subscribe to; it equals sources.length once all sources
         * are used.
         */
        public volatile int index;
        public final Subscriber<? super T> downstream;
        public final Publisher<? extends T>[] sources;
        public volatile boolean cancelled;
        /**
         * Starts at the CANCELLED sentinel, which onSubscribe treats as having no previous
         * upstream to cancel.
         */
        public final AtomicReference<Subscription> upstream = new AtomicReference<>(FlowUtils.CANCELLED);
        /**
         * Counts onComplete calls that arrive while the drain loop is running, so a source that
         * completes synchronously during subscribe does not recurse.
         */
        public final AtomicInteger wip = new AtomicInteger();

        public ConcatSubscriber(Subscriber<? super T> subscriber, Publisher<? extends T>[] publisherArr) {
            this.downstream = subscriber;
            this.sources = publisherArr;
        }

        @Override // com.smaato.sdk.flow.Subscription
        public final void request(long j) {
            if (FlowUtils.validate(this.downstream, j)) {
                // The total is recorded before forwarding, so the next upstream can be asked for
                // whatever the current one has not served.
                FlowUtils.addRequested(this.requested, j);
                this.upstream.get().request(j);
            }
        }

        @Override // com.smaato.sdk.flow.Subscription
        public final void cancel() {
            FlowUtils.cancel(this.upstream);
            this.cancelled = true;
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onSubscribe(@NonNull Subscription subscription) {
            if (subscription == null) {
                throw new NullPointerException("'s' specified as non-null is null");
            }
            Subscription subscription2 = this.upstream.get();
            // Cancels the previous source's subscription before replacing it.
            if (FlowUtils.CANCELLED != subscription2) {
                subscription2.cancel();
            }
            // If the swap loses to a concurrent change, or no demand is outstanding, the new
            // source is not requested. Example: downstream asked for 5 and the first source sent 3
            // then completed, so requested holds 2 and the second source is asked for 2.
            if (!this.upstream.compareAndSet(subscription2, subscription) || this.requested.get() <= 0) {
                return;
            }
            subscription.request(this.requested.get());
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onNext(@NonNull T t) {
            if (t == null) {
                throw new NullPointerException("'value' specified as non-null is null");
            }
            if (this.cancelled || this.done) {
                return;
            }
            this.downstream.onNext(t);
            FlowUtils.produced(this.requested, 1L);
        }

        @Override // com.smaato.sdk.flow.Subscriber
        public final void onError(@NonNull Throwable th) {
            if (th == null) {
                throw new NullPointerException("'e' specified as non-null is null");
            }
            // Errors arriving after the end go to the global FlowPlugins handler instead of
            // downstream.
            if (this.cancelled || this.done) {
                FlowPlugins.onError(th);
                return;
            }
            this.downstream.onError(th);
            this.done = true;
        }

        // Each completion subscribes to the next source; wip serialises reentrant calls
        @Override // com.smaato.sdk.flow.Subscriber
        public final void onComplete() {
            if (this.cancelled || this.done) {
                return;
            }
            int i = 1;
            // Only the call that moves wip from 0 runs the loop; any other call just leaves its
            // increment for the running loop to see.
            if (this.wip.getAndIncrement() != 0) {
                return;
            }
            while (true) {
                int i2 = this.index;
                // With no sources left, completes downstream; an empty sources array completes on
                // the very first call.
                if (i2 == this.sources.length) {
                    this.downstream.onComplete();
                    return;
                }
                // subscribe may complete synchronously and re-enter onComplete, which then only
                // bumps wip because this loop is active.
                this.sources[i2].subscribe(this);
                this.index = i2 + 1;
                // Subtracts the calls handled so far; a non-zero result means more completions
                // arrived, so the loop runs again. Example: one nested completion leaves wip at 2,
                // subtracting 1 gives 1, the next source is subscribed, then 1 minus 1 exits.
                int addAndGet = this.wip.addAndGet(-i);
                if (addAndGet == 0) {
                    return;
                }
                i = addAndGet;
            }
        }
    }

    @Override // com.smaato.sdk.flow.Flow
    public final void subscribeActual(@NonNull Subscriber<? super T> subscriber) {
        if (subscriber == null) {
            throw new NullPointerException("'s' specified as non-null is null");
        }
        ConcatSubscriber concatSubscriber = new ConcatSubscriber(subscriber, this.sources);
        // Downstream gets the subscription before any source is subscribed. Its first request
        // lands in requested, and onSubscribe later replays it to the first source.
        subscriber.onSubscribe(concatSubscriber);
        concatSubscriber.onComplete();
    }
}
