package com.umeng.pro;

/**
 * Extra keys of a notification's intent, which the main screen reads in
 * handleNotificationIntent beside targetType and targetValue.
 */
public final class PushIntentExtras {
    /** The push target. */
    public static final String KEY_TARGET = "target";
    /** The id of the push target. */
    public static final String KEY_TARGET_ID = "targetId";
    /** The task the push points to. */
    public static final String KEY_TASK_ID = "taskId";

    private PushIntentExtras() {
    }
}
