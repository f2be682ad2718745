/*
 * Wraps a source so that its result reaches downstream through a task run by the Scheduler.
 * subscribeActual subscribes the source with a SubscribeOnObserver. That observer stores the
 * success value or the error, then hands itself to scheduler.a. Its run method later replays the
 * stored signal to downstream on whatever thread the scheduler uses.
 */
package com.umeng.pro;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn<T> extends AbstractUpstreamMaybe<T, T> {

    public final Scheduler scheduler;

    public SingleSubscribeOn(SingleSource<T> singleSource, Scheduler scheduler) {
        super(singleSource);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(MaybeCallback<? super T> maybeCallback) {
        this.source.a(new SubscribeOnObserver<>(maybeCallback, this.scheduler));
    }

    /**
     * The reference first holds what onSubscribe passes to DisposableHelper.c. Each terminal
     * signal then passes the disposable returned by scheduler.a to DisposableHelper.a on this same
     * reference.
     */
    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable2> implements MaybeCallback<T>, Disposable2, Runnable {
        public static final long serialVersionUID = 8571289934935992137L;
        public final MaybeCallback<? super T> downstream;
        public Throwable error;
        public final Scheduler scheduler;
        public T value;

        public SubscribeOnObserver(MaybeCallback<? super T> maybeCallback, Scheduler scheduler) {
            this.downstream = maybeCallback;
            this.scheduler = scheduler;
        }

        @Override
        public void dispose() {
            DisposableHelper.a((AtomicReference<Disposable2>) this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.a(get());
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            if (DisposableHelper.c(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // The value, or in onError the error, is stored before scheduling so run can read it
            // later. onComplete stores nothing, and run treats that as completion.
            this.value = value;
            DisposableHelper.a((AtomicReference<Disposable2>) this, this.scheduler.a(this));
        }

        @Override
        public void onError(Throwable error) {
            this.error = error;
            DisposableHelper.a((AtomicReference<Disposable2>) this, this.scheduler.a(this));
        }

        @Override
        public void onComplete() {
            DisposableHelper.a((AtomicReference<Disposable2>) this, this.scheduler.a(this));
        }

        @Override
        public void run() {
            // An error takes precedence over a value. Each field is cleared before signalling so
            // the object is not retained. A null value reaches downstream as onComplete, so an
            // onSuccess with null would arrive as completion.
            Throwable error = this.error;
            if (error != null) {
                this.error = null;
                this.downstream.onError(error);
                return;
            }
            T value = this.value;
            if (value != null) {
                this.value = null;
                this.downstream.onSuccess(value);
            } else {
                this.downstream.onComplete();
            }
        }
    }
}
