/*
 * Empty marker interface with no members; implementing it adds no behavior.
 */
package com.umeng.pro;

public interface Marker {
}
