/*
 * Adapts a source that pushes its result through an emitter into a MaybeSource. Each subscription
 * creates a SingleEmitter, gives it to the observer as its disposable, and then subscribes the
 * source to it. The emitter's atomic reference holds the resource to release and becomes DISPOSED
 * once a terminal signal is sent or dispose is called, so at most one success or error reaches
 * downstream. A throw from the source becomes a downstream error if nothing terminal was sent yet;
 * otherwise it goes to ByteRangeChecks.onError.
 */
package com.umeng.pro;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleCreate<T> extends MaybeSource<T> {
    public final ObservableSource<T> source;

    public SingleCreate(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(MaybeCallback<? super T> observer) {
        SingleEmitter<T> parent = new SingleEmitter<>(observer);
        // onSubscribe comes before the source is subscribed, so the observer can dispose the
        // emitter before any value arrives.
        observer.onSubscribe(parent);
        try {
            source.subscribe(parent);
        } catch (Throwable ex) {
            ByteRangeChecks.throwIfFatal(ex);
            boolean delivered = false;
            if (parent.get() != DisposableHelper.DISPOSED) {
                // getAndSet claims the terminal state atomically. Only a caller that swaps out a
                // value other than DISPOSED delivers, so a throw here cannot race emitSuccess into
                // a second signal.
                Disposable2 d = parent.getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        parent.downstream.onError(ex);
                    } finally {
                        // The previous resource is null when none was set. It is disposed after
                        // the error is delivered, even if onError throws.
                        if (d != null) {
                            d.dispose();
                        }
                    }
                    delivered = true;
                }
            }
            if (!delivered) {
                ByteRangeChecks.onError(ex);
            }
        }
    }

    /**
     * The emitter is its own disposable: its AtomicReference value is the resource to release, or
     * DISPOSED once finished.
     */
    public static final class SingleEmitter<T> extends AtomicReference<Disposable2> implements Emitter<T>, Disposable2 {
        public static final long serialVersionUID = -2467358622224974244L;

        public final MaybeCallback<? super T> downstream;

        public SingleEmitter(MaybeCallback<? super T> downstream) {
            this.downstream = downstream;
        }

        public void emitSuccess(T value) {
            if (get() != DisposableHelper.DISPOSED) {
                Disposable2 d = getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        // A null value becomes a NullPointerException error instead of a success,
                        // so downstream never receives null.
                        if (value == null) {
                            downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                        } else {
                            downstream.onSuccess(value);
                        }
                    } finally {
                        if (d != null) {
                            d.dispose();
                        }
                    }
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public String toString() {
            return String.format("%s{%s}", SingleEmitter.class.getSimpleName(), super.toString());
        }
    }
}
