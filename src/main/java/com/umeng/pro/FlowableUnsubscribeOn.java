/*
 * Wraps a source so that cancelling a subscription runs the upstream cancel on a given scheduler.
 * Each subscriber is wrapped in an UnsubscribeSubscriber, and the wrapper itself is an
 * AtomicBoolean that serves as the cancelled flag. Until cancel is called, signals and requests
 * pass straight through. After cancel, onNext and onComplete are dropped, and errors go to
 * ByteRangeChecks.onError instead of downstream.
 */
package com.umeng.pro;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cancels the upstream on the given scheduler.
 */
public final class FlowableUnsubscribeOn<T> extends UpstreamFlowable<T, T> {

    public final Scheduler scheduler;

    public FlowableUnsubscribeOn(BaseObservable<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    public void subscribeActual(Observer2<? super T> s) {
        source.subscribe(new UnsubscribeSubscriber<T>(s, scheduler));
    }

    /**
     * The inherited boolean is false while active and becomes true once cancel wins the
     * compareAndSet.
     */
    public static final class UnsubscribeSubscriber<T> extends AtomicBoolean implements BannerObserver<T>, Subscription2 {

        public static final long serialVersionUID = 1015244841293359600L;
        public final Observer2<? super T> downstream;

        public final Scheduler scheduler;

        public Subscription2 upstream;


        public UnsubscribeSubscriber(Observer2<? super T> downstream, Scheduler scheduler) {

            this.downstream = downstream;
            this.scheduler = scheduler;

        }

        @Override
        public void onSubscribe(Subscription2 s) {
            // The upstream is stored and this wrapper is handed downstream only when validate
            // accepts the new subscription.
            if (SubscriptionChecks.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!get()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (get()) {
                // An error that arrives after cancellation is routed away from the downstream,
                // which has already cancelled.
                ByteRangeChecks.onError(t);
            } else {
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        @Override
        public void request(long n) {
            // Requests are forwarded on the caller's thread; only cancellation goes through the
            // scheduler.
            upstream.request(n);
        }

        @Override
        public void cancel() {
            // The compareAndSet schedules a single CancelTask even if cancel is called repeatedly
            // or from several threads.
            if (compareAndSet(false, true)) {
                scheduler.scheduleDirect(new CancelTask());
            }
        }

        public final class CancelTask implements Runnable {

            @Override
            public void run() {
                // This runs on the scheduler, using the upstream stored in onSubscribe.
                UnsubscribeSubscriber.this.upstream.cancel();
            }
        }

    }

}
