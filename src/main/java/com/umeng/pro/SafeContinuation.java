/*
 * Lets a continuation be resumed either before or after the caller asks for the result, allowing
 * one resume only. result starts UNDECIDED and changes only by compare-and-set. A resume that
 * comes first stores the value for getResult to return directly. A getResult that comes first
 * marks the state COROUTINE_SUSPENDED, so the later resume marks it RESUMED and forwards the value
 * to the delegate.
 */
package com.umeng.pro;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation<T> implements Continuation<T>, CoroutineStackFrame {
    /**
     * Updates the volatile field named "result"; renaming that field breaks the updater when the
     * class loads.
     */
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation<T> delegate;
    public volatile Object result;

    public SafeContinuation(Continuation<? super T> delegate) {
        Intrinsics.c(delegate, "delegate");
        CoroutineSingletons initial = CoroutineSingletons.UNDECIDED;
        Intrinsics.c(delegate, "delegate");
        this.delegate = (Continuation<T>) delegate;
        this.result = initial;
    }

    /**
     * If a resume came first, this returns the stored value or throws the exception held in a
     * Result.Failure; if it runs first, or the state is already RESUMED, it returns
     * COROUTINE_SUSPENDED.
     */
    public final Object getResult() throws Throwable {
        Object current = this.result;
        CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        if (current == undecided) {
            if (resultUpdater.compareAndSet(this, undecided, CoroutineSingletons.COROUTINE_SUSPENDED)) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // A failed compare-and-set means a concurrent resume stored a value, so the field is
            // read again.
            current = this.result;
        }
        if (current == CoroutineSingletons.RESUMED) {
            current = CoroutineSingletons.COROUTINE_SUSPENDED;
        } else if (current instanceof Result.Failure) {
            throw ((Result.Failure) current).exception;
        }
        return current;
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public void resumeWith(Object value) {
        // Loops because a compare-and-set can lose to a concurrent getResult; a second resume
        // finds neither UNDECIDED nor COROUTINE_SUSPENDED and throws.
        while (true) {
            Object current = this.result;
            CoroutineSingletons state = CoroutineSingletons.UNDECIDED;
            if (current == state) {
                if (!resultUpdater.compareAndSet(this, state, value)) {
                    continue;
                }

                return;
            }

            state = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (current == state) {
                if (resultUpdater.compareAndSet(this, state, CoroutineSingletons.RESUMED)) {
                    this.delegate.resumeWith(value);
                    return;
                }

                continue;
            }

            throw new IllegalStateException("Already resumed");
        }
    }

    @Override
    public String toString() {
        return StringUtils.builder("SafeContinuation for ").append(this.delegate).toString();
    }
}
