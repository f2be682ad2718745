/*
 * Empty marker interface that is flagged deprecated and declares no methods.
 */
package com.umeng.pro;

@Deprecated
public interface LegacyMarker {
}
