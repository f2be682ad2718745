/*
 * Generic interface with no members, usable only as a type-parameterized tag.
 */
package com.umeng.pro;

public interface TypedMarker<T> {
}
