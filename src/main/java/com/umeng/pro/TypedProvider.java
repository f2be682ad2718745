/*
 * Subtype of Provider2 that adds no methods of its own.
 */
package com.umeng.pro;

public interface TypedProvider<T> extends Provider2<T> {

}
