/*
 * Declares no members; implementing it adds only this type.
 */
package com.umeng.pro;

public interface EmptyMarker2 {
}
