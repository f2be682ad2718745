/*
 * Starts and stops a main-thread block monitor at most once at a time, guarded by a shared lock
 * and the started flag. Each real transition logs an analytics event. start resolves an
 * application context and installs it, with a context implementation, into the monitor's
 * environment. It then hooks a logger into the main Looper's message logging. parseConfig lets a
 * JSON object override the timeout and interval values.
 */
package com.umeng.pro;

import android.content.Context;
import android.os.Looper;

import com.norsalix.art.PaintingApplication;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class BlockCanaryHelper {
    /**
     * start and stop read and write this flag only under lock, so a repeated start or stop does
     * nothing.
     */
    public static boolean started;
    /**
     * These are defaults that parseConfig replaces when the JSON has matching keys.
     */
    public static long timeout = 4000;
    public static long interval = 500;
    /**
     * Fixed once per process as a random number from 0 to 9999.
     */
    public static final int threshold = Random.Default.nextInt(10000);

    private static final Object lock = new Object();

    public static final void start() {
        synchronized (lock) {
            if (!started) {
                started = true;
                BlockCanaryConfig.Builder builder = BlockCanaryConfig.builder;
                WeakReference<Context> contextRef = AppContextHolder.contextRef;
                Context applicationContext;
                // Tries three sources in order: the weak reference, which may be unset or cleared,
                // then the host bridge, then the application's static context. If all three are
                // null, the method throws NullPointerException.
                if (contextRef == null || (applicationContext = contextRef.get()) == null) {
                    applicationContext = HostBridge.getContext();
                }
                if (applicationContext == null) {
                    applicationContext = PaintingApplication.appContext;
                    if (applicationContext == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                BlockCanaryContextImpl blockCanaryContext = new BlockCanaryContextImpl();
                Intrinsics.checkNotNullParameter(applicationContext, "context");
                // Stores the application-level context derived from the resolved one.
                BlockCanaryEnvironment.applicationContext = applicationContext.getApplicationContext();
                BlockCanaryEnvironment.canaryContext = blockCanaryContext;
                BlockCanaryConfig build = builder.build();
                // Looper.setMessageLogging replaces any printer already set on the main looper, so
                // the logger is only installed when the built config is not yet enabled.
                if (!build.enabled) {
                    build.enabled = true;
                    Looper.getMainLooper().setMessageLogging(MonitorCallback.logger);
                }
                // Default-argument bridge: mask 2 leaves the third argument at its default
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "BlockCanary_Start", null, 2);
            }
        }
    }

    public static final void stop() {
        synchronized (lock) {
            if (started) {
                BlockCanaryConfig.builder.build().stop();
                started = false;
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "BlockCanary_Stop", null, 2);
            }
        }
    }

    /**
     * A missing key leaves the current value in place. A key with a non-numeric value makes
     * getLong throw JSONException, which is rethrown unchecked.
     */
    public static final void parseConfig(JSONObject jSONObject) {
        try {
            if (jSONObject.has("timeout")) {
                timeout = jSONObject.getLong("timeout");
            }
            if (jSONObject.has("interval")) {
                interval = jSONObject.getLong("interval");
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so the original exception propagates
        // unchanged. The declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
