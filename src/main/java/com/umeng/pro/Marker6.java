/*
 * Marker interface with no methods or constants; implementing it adds no behaviour.
 */
package com.umeng.pro;

public interface Marker6 {
}
