/*
 * Colour filter that tints drawn content with the given colour using SRC_ATOP, which keeps the
 * content's own alpha.
 */
package com.umeng.pro;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

public class SrcAtopColorFilter extends PorterDuffColorFilter {
    public SrcAtopColorFilter(@ColorInt int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
