/*
 * Holds an immutable pair of int bounds, the first constructor argument being the minimum.
 */
package com.umeng.pro;

public class IntRange implements ValueRange {
    public final int maxValue;
    public final int minValue;

    public IntRange(int i, int i2) {
        this.minValue = i;
        this.maxValue = i2;
    }
}
