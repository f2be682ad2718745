package com.umeng.pro;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the app's assets, each read once and then kept.
 */
public final class FontLoader {
    public static final FontLoader INSTANCE = new FontLoader();
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontLoader() {
    }

    public static synchronized Typeface getTypeface(Context context, String assetName) {
        Typeface typeface = CACHE.get(assetName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetName);
            CACHE.put(assetName, typeface);
        }
        return typeface;
    }
}
