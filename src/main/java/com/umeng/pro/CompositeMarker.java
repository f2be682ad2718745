/*
 * Marker interface that adds nothing to ParentListener.
 */
package com.umeng.pro;

public interface CompositeMarker extends ParentListener {}
