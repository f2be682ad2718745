/*
 * Looks up which package installed this app, caches the answer for later calls, and returns null
 * when none is reported.
 */
package com.umeng.pro;

import android.content.Context;

public class InstallerPackageResolver {
    public String installerName;

    public synchronized String getInstallerPackage(Context context) {
        // The empty string records a null answer, so the package manager is asked only once;
        // synchronized stops concurrent first calls from both querying.
        if (installerName == null) {
            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (installerPackageName == null) {
                installerPackageName = "";
            }
            installerName = installerPackageName;
        }
        if ("".equals(installerName)) {
            return null;
        }
        return installerName;
    }
}
