/*
 * Turns a callback-style source into a Completable. Each subscription creates a CreateEmitter
 * bound to the observer and hands it first to the observer, then to the source, which signals
 * completion or an error through it. The emitter is an atomic reference to the current resource,
 * and the first terminal call swaps in DISPOSED, so at most one of complete and error reaches the
 * observer.
 */
package com.umeng.pro;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableCreate extends Completable {
    public final CompletableOnSubscribe source;

    @Override
    public void subscribeActual(CompletableObserver observer) {
        CreateEmitter emitter = new CreateEmitter(observer);
        // The observer receives the emitter before the source runs, so it can dispose before any
        // event is sent.
        observer.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        } catch (Throwable th) {
            // An exception thrown by the source is first passed to throwIfFatal and then sent as
            // an error through the emitter, which reports it to reportUnhandled if a terminal
            // event already went out.
            ByteRangeChecks.throwIfFatal(th);
            emitter.error(th);
        }
    }

    public static final class CreateEmitter extends AtomicReference<Disposable2> implements CompletableEmitter, Disposable2 {
        public static final long serialVersionUID = -2467358622224974244L;
        public final CompletableObserver downstream;

        public CreateEmitter(CompletableObserver observer) {
            this.downstream = observer;
        }

        public void complete() {
            if (get() != DisposableHelper.DISPOSED) {
                // getAndSet makes the check atomic: if two threads race, only the one that sees a
                // previous value other than DISPOSED calls onComplete.
                Disposable2 previous = getAndSet(DisposableHelper.DISPOSED);
                Disposable2 disposed = DisposableHelper.DISPOSED;
                if (previous != disposed) {
                    try {
                        this.downstream.onComplete();
                    } finally {
                        // The previous resource is disposed inside finally, so this runs even if
                        // onComplete throws.
                        if (previous != null) {
                            previous.dispose();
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
            return String.format("%s{%s}", CreateEmitter.class.getSimpleName(), super.toString());
        }

        public void error(Throwable e) {
            Throwable error = e;
            // A null error is replaced by a NullPointerException so the observer is never handed
            // null.
            if (error == null) {
                error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }
            Object current = get();
            Disposable2 disposed = DisposableHelper.DISPOSED;
            boolean delivered = false;
            if (current != disposed) {
                Disposable2 previous = getAndSet(disposed);
                if (previous != DisposableHelper.DISPOSED) {
                    try {
                        this.downstream.onError(error);
                    } finally {
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                    delivered = true;
                }
            }
            // Undelivered errors go to the global handler.
            if (!delivered) {
                ByteRangeChecks.reportUnhandled(e);
            }
        }
    }

    public CompletableCreate(CompletableOnSubscribe completableOnSubscribe) {
        this.source = completableOnSubscribe;
    }
}
