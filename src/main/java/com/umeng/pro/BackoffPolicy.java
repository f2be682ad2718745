/*
 * Tracks consecutive failed responses and the earliest time another request may go out. onStatus
 * updates that state from a status code and shouldRequest reads it, all under the instance lock.
 */
package com.umeng.pro;

import androidx.annotation.GuardedBy;

import java.util.concurrent.TimeUnit;

public class BackoffPolicy {
    public static final long LONG_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public final SystemTimeProvider clock = SystemTimeProvider.getInstance();
    @GuardedBy("this")
    public int failureCount;
    @GuardedBy("this")
    public long nextAllowedTime;

    public final synchronized void reset() {
        this.failureCount = 0;
    }

    /**
     * A 503 with failureCount 1 gives 2 plus 0 to 999 ms of jitter, capped at 1,800,000 ms; any
     * status that is neither 429 nor 5xx, such as 400, gives 24 hours.
     */
    public final synchronized long getBackoffMillis(int statusCode) {
        // only rate limiting and server errors back off exponentially
        if (((statusCode == 429 ? 1 : 0) | ((statusCode < 500 || statusCode >= 600) ? 0 : 1)) == 0) {
            return LONG_BACKOFF_MILLIS;
        }
        double pow = Math.pow(2.0d, (double) this.failureCount);
        if (this.clock != null) {
            return (long) Math.min(pow + (long) (((double) ((long) (Math.random() * 1000.0d))) + 0.0d), (double) MAX_BACKOFF_MILLIS);
        }
        throw null;
    }

    public synchronized void onStatus(int statusCode) {
        // 2xx, 401 and 404 clear the failure count; nextAllowedTime is left as is, but
        // shouldRequest ignores it once the count is zero.
        if ((statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404) {
            reset();
            return;
        }
        this.failureCount++;
        long backoffMillis = getBackoffMillis(statusCode);
        this.nextAllowedTime = this.clock.currentTimeMillis() + backoffMillis;
    }

    public synchronized boolean shouldRequest() {
        return this.failureCount == 0 || this.clock.currentTimeMillis() > this.nextAllowedTime;
    }
}
