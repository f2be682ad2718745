/*
 * Starts performance monitoring once, when the SDK's monitoring switch and the app's fetched
 * settings both allow it. It then reloads logs saved to a private file into the in-memory queue
 * and flushes them. The static enabled flag on PerformanceMonitor keeps a second call from
 * starting monitoring again. The persisted file is read as one serialized collection and deleted
 * whether or not the read succeeded, so old logs are replayed at most once.
 */
package com.umeng.pro;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.facebook.FacebookSdk;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;

public class MonitoringLogFlusher {

    public static void flushPersistedLogs() {
        if (!FacebookSdk.getMonitorEnabled()) {
            return;
        }
        // A null settings object skips monitoring, as does a cleared j flag.
        com.facebook.internal.o settings = com.facebook.internal.p.b(FacebookSdk.getApplicationId());
        if (settings != null && settings.j && !PerformanceMonitor.enabled) {
            // The flag is set before the init task is queued, so a repeat call that reaches this
            // check finds it already true and does nothing.
            PerformanceMonitor.enabled = true;
            FacebookSdk.getExecutor().execute(new MonitorInitTask());
            MonitorLogManager manager = (MonitorLogManager) PerformanceMonitor.loggingManager;
            MonitorLogStore logFileManager = manager.logStore;
            Closeable processor = null;
            if (logFileManager == null) {
                throw null;
            }
            Collection logs = new ArrayList<>();
            Context c = FacebookSdk.getApplicationContext();
            // Logs persisted earlier are read once, then the file is removed
            try {
                FileInputStream fileStream = c.openFileInput("facebooksdk.monitoring.persistedlogs");
                processor = fileStream;
                ObjectInputStream objectStream = new ObjectInputStream(new BufferedInputStream(fileStream));
                processor = objectStream;
                logs = (Collection) objectStream.readObject();
            } catch (final Exception e) {
                // A missing or unreadable file leaves the list empty
            } finally {
                // processor holds the file stream once it is open, then the ObjectInputStream once
                // it exists, so a failure opening the file leaves nothing to close.
                if (processor != null) {
                    try {
                        processor.close();
                    } catch (final IOException e) {
                        // No-op
                    }
                }
                // Deletion runs in finally even after a read error, so a corrupt file is not read
                // again on the next start.
                try {
                    c.getFileStreamPath("facebooksdk.monitoring.persistedlogs").delete();
                } catch (final Exception e) {
                }
            }
            MonitorLogQueue logQueue = (MonitorLogQueue) manager.logQueue;
            // A file holding a serialized null leaves the queue unchanged.
            if (logs != null) {
                logQueue.logs.addAll(logs);
            }
            logQueue.logs.size();
            MonitorLogQueue.maxLogCount.intValue();
            manager.flush();
        }
    }

    public static FlushCallback callback = new FlushCallback() {

    };
    @VisibleForTesting
    public interface FlushCallback {


    }
}
