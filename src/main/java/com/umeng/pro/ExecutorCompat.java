/*
 * Turns on the remove-on-cancel policy for a scheduled executor when the platform's
 * ScheduledThreadPoolExecutor has setRemoveOnCancelPolicy. The method is looked up once by
 * reflection in the static initializer, and every call after that reuses the result.
 */
package com.umeng.pro;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorCompat {

    // Looked up reflectively; null when the runtime does not provide it.
    public static final Method setRemoveOnCancelPolicyMethod;

    static {
        Method setRemoveOnCancelPolicy;
        try {
            setRemoveOnCancelPolicy = ScheduledThreadPoolExecutor.class.getMethod(
                    "setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable ignored) {
            // Any failure during the lookup, including a linkage error, is swallowed here so that
            // loading the class never fails.
            setRemoveOnCancelPolicy = null;
        }
        setRemoveOnCancelPolicyMethod = setRemoveOnCancelPolicy;
    }

    public static final boolean enableRemoveOnCancel(Executor executor) {
        // Returns true only when the method exists, the executor is a ScheduledExecutorService,
        // and the call succeeds. Any throwable, such as a scheduled executor that is not a
        // ScheduledThreadPoolExecutor, returns false.
        if (setRemoveOnCancelPolicyMethod != null && executor instanceof ScheduledExecutorService) {
            try {
                setRemoveOnCancelPolicyMethod.invoke((ScheduledExecutorService) executor, true);
                return true;
            } catch (Throwable ignored) {
                return false;
            }
        }
        return false;
    }

}
