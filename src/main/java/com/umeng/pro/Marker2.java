/*
 * Empty marker interface: it declares no members, so implementing it adds no behavior.
 */
package com.umeng.pro;

public interface Marker2 {
}
