/*
 * Adapts a ListIterator of F into a read-only ListIterator of T. Elements fetched backward are
 * passed through the inherited transform, and the index queries read straight from the wrapped
 * iterator. add and set are unsupported.
 */
package com.umeng.pro;

import java.util.ListIterator;

public abstract class TransformingListIterator<F, T> extends TransformingIterator<F, T> implements ListIterator<T> {

    /**
     * Held with its list type so backward movement and index queries can reach the wrapped
     * iterator.
     */
    private final ListIterator<? extends F> source;

    public TransformingListIterator(ListIterator<? extends F> iterator) {
        super(iterator);
        this.source = iterator;
    }

    @Override
    public void add(T t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.source).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.source).nextIndex();
    }

    @Override
    public final T previous() {
        // Moves the shared cursor back one step and converts the element just passed.
        return (T)this.transform(((ListIterator<F>) this.source).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.source).previousIndex();
    }

    @Override
    public void set(T t) {
        // set and add always throw, so the source list cannot be changed through this view.
        throw new UnsupportedOperationException();
    }

}
