package com.umeng.pro;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A weak reference to the application context, set by PaintingApplication.onCreate. Readers try
 * it first and fall back to ContextProvider, then PaintingApplication.instance.
 */
public final class AppContextHolder {

    public static WeakReference<Context> contextRef;

    private AppContextHolder() {
    }
}
