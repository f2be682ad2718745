/*
 * Declares a generic interface with no members, which marks a type with the parameter T only.
 */
package com.umeng.pro;

public interface Marker5<T> {
}
