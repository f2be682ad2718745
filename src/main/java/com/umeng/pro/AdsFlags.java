package com.umeng.pro;

/**
 * Whether the app shows ads. The build's ads switch sets it at start, and a purchase
 * (subscription or remove-ads) switches it off; every ad path checks it before it loads or opens anything.
 */
public final class AdsFlags {
    public static boolean enabled = true;

    /** The app's name, shown as the brand on the full-screen native ad screens. */
    public static String appName;

    public static void init(String name) {
        appName = name;
    }
}
