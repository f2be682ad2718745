/*
 * Immutable pair of an optional timestamp and an optional time zone; either may be null, and EMPTY
 * is the shared instance with both unset.
 */
package com.umeng.pro;

import androidx.annotation.Nullable;

import java.util.TimeZone;

public class TimeSettings {
    public static final TimeSettings EMPTY = new TimeSettings(null, null);
    @Nullable
    public final Long timestamp;
    @Nullable
    public final TimeZone timeZone;

    public TimeSettings(@Nullable Long timestamp, @Nullable TimeZone timeZone) {
        this.timestamp = timestamp;
        this.timeZone = timeZone;
    }

}
