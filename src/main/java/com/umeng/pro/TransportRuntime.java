/*
 * Holds the clocks, scheduling configuration and scheduler for event transport, and keeps one
 * process-wide RuntimeComponent created by initialize. getInstance gets the TransportRuntime from
 * that component's registryProvider, so initialize must run first or getInstance throws
 * IllegalStateException. newFactory builds a TransportTarget from a destination's name and extras
 * and wraps it, with the encodings and this runtime, in an EventTransportFactory.
 */
package com.umeng.pro;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class TransportRuntime implements TransportApi {
    public static volatile RuntimeComponent instance = null;
    public final TimeSource eventClock;
    public final TimeSource uptimeClock;
    public final SchedulingConfig schedulingConfig;

    public final EventScheduler scheduler;

    public TransportRuntime(
            TimeSource eventClock,
            TimeSource uptimeClock,
            SchedulingConfig schedulingConfig,
            EventScheduler scheduler,
            TaskDependencies taskDependencies) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.schedulingConfig = schedulingConfig;
        this.scheduler = scheduler;
        // Building a runtime also queues a PresenterRunnable on the task executor.
        taskDependencies.executor.execute(new PresenterRunnable(taskDependencies));
    }

    /**
     * Initializes TransportRuntime
     *
     * @param applicationContext application context
     */
    public static void initialize(Context applicationContext) {
        // Double-checked locking on the volatile field: only a caller that still sees null inside
        // the lock builds the AppComponent, and later calls return without locking.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    // A null context fails here with a NullPointerException, before any component
                    // is built.
                    if (applicationContext == null) {
                        throw null;
                    }
                    if (applicationContext == null) {
                        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
                    }
                    instance =
                            new AppComponent(applicationContext, null);
                }
            }
        }
    }

    public static TransportRuntime getInstance() {
        RuntimeComponent localRef = instance;
        if (localRef == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return ((AppComponent) localRef).registryProvider.get();
    }

    public TransportProvider newFactory(TransportDestination transportContext) {
        // The parameter is declared as TransportDestination, so any non-null argument passes the
        // test and its encodings are used through an unmodifiable view.
        Set encodings =
                transportContext instanceof TransportDestination
                        ? Collections.unmodifiableSet(transportContext.getEncodings())
                        : Collections.singleton(new l40("proto"));

        TransportTarget.Builder builder = TransportTarget.builder();
        builder.setName(transportContext.getName());
        byte[] extras = transportContext.getExtras();
        // Extras are set directly on the field of the implementation builder, reached through this
        // cast.
        TransportTargetImpl.Builder implBuilder = (TransportTargetImpl.Builder) builder;
        implBuilder.extras = extras;
        TransportTarget target = implBuilder.build();
        return new EventTransportFactory(
                encodings,
                target,
                this);
    }
}
