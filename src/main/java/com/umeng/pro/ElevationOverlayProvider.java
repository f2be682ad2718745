/*
 * Reads the theme's elevation overlay settings once at construction: whether overlays are enabled
 * (false if unset), the overlay and surface colours (0 if unset), and the display density.
 */
package com.umeng.pro;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.R;

public class ElevationOverlayProvider {
    public final boolean a;
    public final float d;
    public final int b;
    public final int c;

    public ElevationOverlayProvider(@NonNull Context context) {
        this.a = StyleResolver.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.b = StyleResolver.getColor(context, R.attr.elevationOverlayColor, 0);
        this.c = StyleResolver.getColor(context, R.attr.colorSurface, 0);
        this.d = context.getResources().getDisplayMetrics().density;
    }
}
