/*
 * Moves the subscription to an upstream observable onto a given scheduler instead of the
 * subscribing thread. subscribeActual hands the downstream a SubscribeOnObserver first, then
 * schedules a SubscribeTask. Events from upstream pass straight through to the downstream on
 * whatever thread emits them. The wrapper holds two disposables, one for the upstream subscription
 * and one for the scheduled task, and dispose releases both.
 */
package com.umeng.pro;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSubscribeOn<T> extends ph4<T, T> {
    public final Scheduler scheduler;

    /**
     * The object's own AtomicReference value holds the scheduled task's Disposable, while the
     * upstream field holds the source's.
     */
    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
        public static final long serialVersionUID = 8094547886072529208L;
        public final Observer<? super T> downstream;
        public final AtomicReference<Disposable> upstream;

        public SubscribeOnObserver(Observer<? super T> observer) {
            this.downstream = observer;
            this.upstream = new AtomicReference<>();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this.upstream);
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Looks only at the task reference held by this object, not at upstream.
            return DisposableHelper.a(get());
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            DisposableHelper.c(this.upstream, disposable);
        }
    }

    // Subscribes to the upstream source on the scheduler's thread
    public final class SubscribeTask implements Runnable {
        public final SubscribeOnObserver<T> observer;

        public SubscribeTask(SubscribeOnObserver<T> subscribeOnObserver) {
            this.observer = subscribeOnObserver;
        }

        @Override
        public void run() {
            ObservableSubscribeOn.this.source.subscribe(this.observer);
        }
    }

    public ObservableSubscribeOn(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SubscribeOnObserver<T> subscribeOnObserver = new SubscribeOnObserver<>(observer);
        // Called before scheduling, so the downstream holds a handle before any upstream work can
        // start.
        observer.onSubscribe(subscribeOnObserver);
        SubscribeTask subscribeTask = new SubscribeTask(subscribeOnObserver);
        // The Disposable the scheduler returns for the task is stored in the wrapper itself, so
        // dispose() acts on the scheduled task as well as on upstream.
        DisposableHelper.c(subscribeOnObserver, this.scheduler.a(subscribeTask));
    }
}
