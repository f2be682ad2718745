/*
 * Marker interface that adds no members to BaseMarker.
 */
package com.umeng.pro;

public interface LifecycleMarker extends BaseMarker {
}
