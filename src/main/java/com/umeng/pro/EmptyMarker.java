/*
 * Interface with no members, usable only as a type tag.
 */
package com.umeng.pro;

public interface EmptyMarker {}
