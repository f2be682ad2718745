/*
 * Emits a single 0L after a delay on the given scheduler and then completes, or signals an error
 * if no demand was requested by then. Subscribing creates a TimerSubscription that is both the
 * Subscription handed to the observer and the Runnable that the scheduler runs. The
 * TimerSubscription is passed to rf4.a with the delay, and the result goes with it to mg4.d.
 */
package com.umeng.pro;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends ef4<Long> {
    public final long delay;
    public final rf4 scheduler;
    public final TimeUnit unit;

    public TimerObservable(long j, TimeUnit timeUnit, rf4 scheduler) {
        this.delay = j;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public void b(m05<? super Long> observer) {
        TimerSubscription timerSubscription = new TimerSubscription(observer);
        // The observer receives the subscription before scheduling, so it can request or cancel
        // before run fires.
        observer.a(timerSubscription);
        mg4.d(timerSubscription, this.scheduler.a(timerSubscription, this.delay, this.unit));
    }

    public static final class TimerSubscription extends AtomicReference<ag4> implements n05, Runnable {
        public static final long serialVersionUID = -2809475196591179431L;
        public final m05<? super Long> downstream;
        public volatile boolean requested;

        public TimerSubscription(m05<? super Long> observer) {
            this.downstream = observer;
        }

        @Override
        public void cancel() {
            mg4.a(this);
        }

        @Override
        public void request(long j) {
            // Any single amount that ri4.a accepts is enough, because only one value is ever
            // emitted.
            if (ri4.a(j)) {
                this.requested = true;
            }
        }

        @Override // java.lang.Runnable
        public void run() {
            // After cancel, the reference holds mg4.DISPOSED and run emits nothing.
            if (get() == mg4.DISPOSED) {
                return;
            }
            if (this.requested) {
                this.downstream.onNext(0L);
                lazySet(ng4.INSTANCE);
                this.downstream.onComplete();
                return;
            }
            // Without an earlier request, the timer ends with an eg4 error instead of dropping the
            // value silently.
            lazySet(ng4.INSTANCE);
            this.downstream.onError(new eg4("Can't deliver value due to lack of requests"));
        }
    }
}
