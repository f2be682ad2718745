/*
 * Joins ValueSource and Supplier2 in one interface that adds no members.
 */
package com.umeng.pro;

public interface Mapper<T, V> extends ValueSource<T, V>, Supplier2<V> {

}
