/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package com.umeng.umzid.pro;

public interface Marker {
}
