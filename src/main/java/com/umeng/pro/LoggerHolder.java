/*
 * Lazily builds one process-wide Logger: initialize creates a release-mode AppenderLogger with a
 * single LevelLogAppender at the given level, and getLogger initializes with WARNING if nothing
 * has done so yet.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;

public final class LoggerHolder {

    public static volatile Logger logger;
    public static final LogLevel DEFAULT_LEVEL = LogLevel.WARNING;

    /**
     * <p>Initialize Logger.</p>
     *
     * @param logLevel can be set from {@link LogLevel}
     */
    public static void initialize(@NonNull LogLevel logLevel) {
        Objects.requireNonNull(logLevel);
        // Double-checked locking on the class: the volatile field lets later calls skip the lock,
        // and the inner check stops two threads from both building a logger; once a logger exists,
        // a different level passed here is ignored.
        if (logger == null) {
            synchronized (LoggerHolder.class) {
                if (logger == null) {
                    final AppenderLogger appenderLogger = new AppenderLogger(AppenderLogger.Mode.RELEASE);
                    final LevelLogAppender unverifiedSyncLogAppender = new LevelLogAppender(logLevel);
                    Objects.requireNonNull(unverifiedSyncLogAppender);
                    appenderLogger.appenders.add(unverifiedSyncLogAppender);
                    // Published only after its appender is added, so any thread reading the
                    // volatile field sees a complete logger.
                    logger = appenderLogger;
                }
            }
        }
    }

    @NonNull
    public static Logger getLogger() {
        if (logger == null) {
            synchronized (LoggerHolder.class) {
                if (logger == null) {
                    // initialize locks the same class monitor, which the thread already holding it
                    // can re-enter.
                    initialize(DEFAULT_LEVEL);
                }
            }
        }

        return logger;
    }
}
