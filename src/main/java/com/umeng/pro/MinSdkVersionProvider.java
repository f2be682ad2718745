/*
 * Returns the app's minSdkVersion as a decimal string such as "21". It returns "" when the
 * application info is null or the device is below API 24, the level where
 * ApplicationInfo.minSdkVersion appeared.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public final class MinSdkVersionProvider implements wr0 {
    public static final MinSdkVersionProvider INSTANCE = new MinSdkVersionProvider();

    @Override
    public String a(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }
}
