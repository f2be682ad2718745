package com.umeng.pro;

/**
 * Extra keys of a notification's intent, which the main screen reads in
 * handleNotificationIntent beside targetType and targetValue.
 */
public final class PushIntentExtras {
    /** The push target. */
    public static final String k = "target";
    /** The id of the push target. */
    public static final String l = "targetId";
    /** The task the push points to. */
    public static final String m = "taskId";

    private PushIntentExtras() {
    }
}
