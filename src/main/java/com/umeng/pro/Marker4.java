/*
 * Empty interface that declares no members, usable only as a type.
 */
package com.umeng.pro;

public interface Marker4 {
}
