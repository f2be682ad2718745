/*
 * Ratio provider that returns its fixed ratio for any rectangle and compares instances by that
 * ratio.
 */
package com.umeng.pro;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class ConstantRatio implements RatioProvider {
    public final float ratio;

    public ConstantRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override // com.umeng.pro.RatioProvider
    public float getRatio(@NonNull RectF rectF) {
        return this.ratio;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstantRatio)) {
            return false;
        }
        // Uses primitive ==, so two separate instances that both hold NaN are not equal.
        return this.ratio == ((ConstantRatio) obj).ratio;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash comes from the boxed Float in a one-element array.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }
}
