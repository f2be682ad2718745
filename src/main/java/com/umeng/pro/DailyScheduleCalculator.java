/*
 * Computes the next time a daily job should run from a configured hour, an interval in days and an
 * enabled check; those three hooks throw unless a subclass overrides them.
 */
package com.umeng.pro;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public class DailyScheduleCalculator {
    // First time at the configured hour that lies at least the interval in days after the given time.
    public final long getNextRunTime(long timeMillis) {
        if (!isEnabled(timeMillis)) {
            return Long.MAX_VALUE;
        }
        // The candidate is built from the current clock, not from timeMillis, and moves to the
        // next day when the configured hour has already begun today.
        Calendar instance = Calendar.getInstance();
        int i2 = instance.get(11);
        if (i2 >= getHour()) {
            instance.add(5, 1);
        }
        instance.set(11, getHour());
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        while (true) {
            Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
            // Example: hour 3, a 1-day interval and timeMillis at 10:00 today; tomorrow 03:00 is
            // only 17 hours away, so one more day is added.
            if (instance.getTimeInMillis() - timeMillis >= TimeUnit.DAYS.toMillis(getIntervalDays())) {
                return instance.getTimeInMillis();
            }
            instance.add(5, 1);
        }
    }

    public String getTag() {
        throw null;
    }

    public int getHour() {
        throw null;
    }

    public boolean isEnabled(long timeMillis) {
        throw null;
    }

    public int getIntervalDays() {
        throw null;
    }
}
