package com.umeng.pro;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small app helpers that callers reach under this name. getVersionCode: the installed app's
 * version code (0 when the package cannot be read), which the settings screen compares with
 * AppBuildConfig.developerVersionCode before it opens the developer menu.
 */
public final class AdDisplayHelper {
    private AdDisplayHelper() {
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
