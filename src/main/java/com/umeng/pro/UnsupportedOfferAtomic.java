/*
 * Abstract base that gives subclasses an AtomicInteger's state while implementing OfferQueue;
 * offer always throws UnsupportedOperationException, so values must arrive another way.
 */
package com.umeng.pro;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class UnsupportedOfferAtomic<T> extends AtomicInteger
        implements OfferQueue<T> {

    public static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
