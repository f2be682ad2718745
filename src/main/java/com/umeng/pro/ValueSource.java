/*
 * Adds a target-keyed get and an asView accessor on top of ReadableValue and Consumer2.
 */
package com.umeng.pro;

public interface ValueSource<T, V> extends ReadableValue<V>, Consumer2<T, V> {

   ValueSource.ValueSourceView<T, V> asView();

   V get(T target);

   public interface ValueSourceView<T, V> extends ReadableValue.ReadableView<V>, Consumer2<T, V> {
   }
}
