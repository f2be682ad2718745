/*
 * Declares an empty marker interface: it has no methods and adds no behaviour.
 */
package com.umeng.pro;

public interface Marker {
}
