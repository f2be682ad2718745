/*
 * Adapts an iterator lazily: each next() pulls one element from the backing iterator and maps it
 * through the subclass's transform, while hasNext and remove go straight to the backing iterator.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.Objects;

import java.util.Iterator;

/**
 * An iterator that transforms a backing iterator.
 */
public abstract class TransformingIterator<F, T> implements Iterator<T> {
  public final Iterator<? extends F> backingIterator;

  public TransformingIterator(Iterator<? extends F> backingIterator) {
    this.backingIterator = Objects.requireNonNull(backingIterator);
  }

  public abstract T transform(F from);

  @Override
  public final boolean hasNext() {
    return backingIterator.hasNext();
  }

  @Override
  public final T next() {
    return transform(backingIterator.next());
  }

  @Override
  public final void remove() {
    // Removes the backing element that was returned last, so the underlying source changes.
    backingIterator.remove();
  }
}
