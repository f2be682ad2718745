/*
 * Shared mutable alpha value, starting at 255, with a synchronized setter.
 */
package com.umeng.pro;

public class GlobalAlpha {
    public static int alpha = 255;

    public static synchronized void setAlpha(int value) {
        alpha = value;
    }
}
