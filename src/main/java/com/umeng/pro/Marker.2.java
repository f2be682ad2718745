/*
 * Declares an empty marker type with no methods, for other types to implement.
 */
package com.umeng.pro;

public interface Marker {
}
