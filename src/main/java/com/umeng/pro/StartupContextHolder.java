/*
 * Keeps one Context in a static field; it is null until assigned.
 */
package com.umeng.pro;

import android.content.Context;

public final class StartupContextHolder {
    public static Context appContext;
}
