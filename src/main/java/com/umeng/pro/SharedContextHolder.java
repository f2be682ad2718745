/*
 * Process-wide holder for an application Context, created with no context when the class loads;
 * readers see null until a caller assigns appContext.
 */
package com.umeng.pro;

import android.annotation.SuppressLint;
import android.content.Context;

public class SharedContextHolder {
    @SuppressLint({"StaticFieldLeak"})
    public static SharedContextHolder instance;
    public Context appContext;

    static {
        SharedContextHolder appContextHolder = new SharedContextHolder();
        instance = appContextHolder;
        appContextHolder.appContext = null;
    }
}
