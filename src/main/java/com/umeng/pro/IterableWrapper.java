/*
 * Adapts an ItemSequence to Iterable so it works in for-each loops; every iterator() call
 * delegates to the wrapped sequence.
 */
package com.umeng.pro;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, MappedMarker {

    public final ItemSequence source;

    public IterableWrapper(ItemSequence sequence) {
        this.source = sequence;
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return this.source.iterator();
    }
}
