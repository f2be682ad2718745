package com.umeng.pro;

import android.content.Context;

/** Sizes in dp turned into pixels for the screen's density. */
public final class DensityUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
