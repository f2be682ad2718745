/*
 * Lock-free helpers for gathering errors into an AtomicReference and then closing it. addThrowable
 * merges each new error in with a compare-and-set loop until terminate swaps in the shared
 * TERMINATED marker, after which adds are refused. wrapOrThrow turns any Throwable into something
 * that can be thrown unchecked.
 */
package com.umeng.pro;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class ExceptionHelper {
    /**
     * Compared by identity, so only this exact instance marks a closed reference.
     */
    public static final Throwable TERMINATED = new TerminatedThrowable();

    public static final class TerminatedThrowable extends Throwable {
        public static final long serialVersionUID = -4649703670690200604L;

        public TerminatedThrowable() {
            super("No further exceptions");
        }

        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }

    public static <T> boolean addThrowable(AtomicReference<Throwable> atomicReference, Throwable th) {
        Throwable th2;
        Throwable th3;
        do {
            th2 = atomicReference.get();
            if (th2 == TERMINATED) {
                return false;
            }
            // Example: starting empty, adding A stores A; adding B then stores dg4 of [A, B]. If
            // another thread changed the value in between, the CAS fails and the loop retries
            // against the new value.
            if (th2 == null) {
                th3 = th;
            } else {
                th3 = new dg4(Arrays.asList(th2, th));
            }
        } while (!atomicReference.compareAndSet(th2, th3));
        return true;
    }

    public static RuntimeException wrapOrThrow(Throwable th) {
        // Errors are rethrown at once, RuntimeExceptions come back unchanged, and checked
        // exceptions are wrapped.
        if (th instanceof Error) {
            throw ((Error) th);
        }
        if (th instanceof RuntimeException) {
            return (RuntimeException) th;
        }
        return new RuntimeException(th);
    }

    public static <T> Throwable terminate(AtomicReference<Throwable> atomicReference) {
        Throwable th = atomicReference.get();
        Throwable th2 = TERMINATED;
        // Returns what was gathered before closing (null if nothing), or TERMINATED if the
        // reference was already closed.
        return th != th2 ? atomicReference.getAndSet(th2) : th;
    }
}
