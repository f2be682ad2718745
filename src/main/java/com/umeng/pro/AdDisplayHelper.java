package com.umeng.pro;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small app helpers that callers reach under this name. getVersionCode: the installed app's
 * version code (0 when the package cannot be read), which the settings screen and the developer
 * menu compare with the remote-config developer_version_code (RemoteConfigValues.c()).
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
