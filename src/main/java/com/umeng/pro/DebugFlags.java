/*
 * Holds one mutable static switch, enabled, which starts false.
 */
package com.umeng.pro;

public final class DebugFlags {
    public static boolean enabled;
}
