/*
 * Sends a named event with origin "clx" through the logger's analytics connector, then blocks the
 * caller until an "_ae" event reaches onEvent or the timeout passes. logEventAndWait holds the
 * lock for the whole wait, so only one wait runs at a time, and it puts a fresh latch in the
 * shared field. onEvent reads that field without the lock and ignores events when no wait is in
 * progress.
 */
package com.umeng.pro;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AnalyticsEventWaiter implements AnalyticsEventLogger, AnalyticsListener {
    public CountDownLatch latch;

    public final Object lock = new Object();

    public final CrashlyticsEventLogger analytics;

    public final int timeout;

    public final TimeUnit timeUnit;

    public AnalyticsEventWaiter(@NonNull CrashlyticsEventLogger analytics, int timeout, TimeUnit timeUnit) {
        this.analytics = analytics;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public void logEventAndWait(@NonNull String name, @Nullable Bundle bundle) {
        synchronized (lock) {
            if (CrashlyticsLogger.defaultLogger == null) {
                throw null;
            }
            // The latch is created before logEvent, so an "_ae" callback that arrives during the
            // log call already finds it.
            latch = new CountDownLatch(1);
            analytics.analyticsConnector.logEvent("clx", name, bundle);
            if (CrashlyticsLogger.defaultLogger == null) {
                throw null;
            }
            try {
                if (latch.await(timeout, timeUnit)) {
                    if (CrashlyticsLogger.defaultLogger == null) {
                        throw null;
                    }
                } else if (CrashlyticsLogger.defaultLogger == null) {
                    throw null;
                }
            } catch (InterruptedException e) {
                if (CrashlyticsLogger.defaultLogger == null) {
                    throw null;
                }
            }
            // Setting the field to null makes later onEvent calls return early until the next
            // wait; this runs after a release, a timeout or an interruption.
            latch = null;
        }
    }

    @Override
    public void onEvent(@NonNull String name, @NonNull Bundle params) {
        // Read once into a local, because the waiting thread can set the field to null between the
        // check and the countDown.
        CountDownLatch latch = this.latch;
        if (latch == null) {
            return;
        }

        if ("_ae".equals(name)) {
            latch.countDown();
        }
    }
}
