/*
 * An empty generic marker interface that declares no methods for implementers.
 */
package com.umeng.pro;

public interface Holder<T> {
}
