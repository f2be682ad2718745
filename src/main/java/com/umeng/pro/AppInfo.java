package com.umeng.pro;

/**
 * The app's name, version and SmartCross app key as PaintingApplication sets them at start; the
 * banner and push requests send them to the server.
 */
public final class AppInfo {
    /** The package name. */
    public static String appName;

    public static String appVersion;

    public static String appKey;

    private AppInfo() {
    }
}
