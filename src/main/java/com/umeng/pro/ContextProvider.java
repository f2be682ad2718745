package com.umeng.pro;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand. PaintingApplication sets it
 * first thing in onCreate; until then getContext() returns null.
 */
public final class ContextProvider {

    private static Context context;

    private ContextProvider() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
