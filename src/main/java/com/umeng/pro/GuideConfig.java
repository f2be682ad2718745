package com.umeng.pro;

/**
 * Whether the first-start guide (StartPaintGuideDialogFragment, the recommended first picture) is
 * turned off for this process. Off only when something sets it; nothing in the app does by default.
 */
public final class GuideConfig {
    public static boolean disabled;

    private GuideConfig() {
    }
}
