/*
 * Declares no members; implementing it only tags a type.
 */
package com.umeng.pro;

public interface Marker3 {
}
