/*
 * Base for log filters that hold a level, which is required, set once and never null. Subclasses
 * decide through isLoggable which levels pass.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.core.util.Objects;

public abstract class LogLevelFilter {
    public final LogLevel level;

    public LogLevelFilter(@NonNull LogLevel logLevel) {
        this.level = (LogLevel) Objects.requireNonNull(logLevel);
    }

    public abstract boolean isLoggable(@NonNull LogLevel logLevel);
}
