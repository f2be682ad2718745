package com.umeng.pro;

import android.content.res.Resources;

/** Converts density-independent pixels to pixels of this screen. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        return Math.round(dpToPx(dp));
    }
}
