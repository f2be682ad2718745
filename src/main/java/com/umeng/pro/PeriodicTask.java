/*
 * Base for work repeated on the main-thread handler: start schedules tickRunnable, each tick
 * notifies the optional listener and then the subclass, and the runnable posts itself again for as
 * long as running stays true. stop clears the flag and removes the pending tick.
 */
package com.umeng.pro;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PeriodicTask {
    public final long intervalMillis;
    public final PeriodicTaskListener listener;
    public AtomicBoolean running = new AtomicBoolean(false);
    public final Runnable tickRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            PeriodicTaskListener tickListener = PeriodicTask.this.listener;
            if (tickListener != null) {
                tickListener.onTick();
            }
            PeriodicTask.this.onTick();
            // Checked after both callbacks, so a stop called during onTick prevents the next post.
            if (PeriodicTask.this.running.get()) {
                MainHandler.Holder.handler.postDelayed(this, PeriodicTask.this.getDelay());
            }
        }
    };

    public interface PeriodicTaskListener {
        void onTick();
    }

    public abstract void onTick();

    public PeriodicTask(long intervalMillis, PeriodicTaskListener periodicTaskListener) {
        this.intervalMillis = intervalMillis;
        this.listener = periodicTaskListener;
    }

    public final long getDelay() {
        long delay = this.intervalMillis;
        // Zero or negative intervals fall back to 300 ms.
        if (delay <= 0) {
            return 300L;
        }
        return delay;
    }

    public void start() {
        // A second start while running is ignored, so ticks are not doubled.
        if (this.running.get()) {
            return;
        }
        this.running.set(true);
        // Clears any tick still queued before scheduling a fresh one.
        MainHandler.Holder.handler.removeCallbacks(this.tickRunnable);
        Handler handler = MainHandler.Holder.handler;
        Runnable runnable = this.tickRunnable;
        TrackerRuntime runtime = TrackerRuntime.INSTANCE;
        // Starting requires TrackerRuntime to have a context; otherwise this throws.
        if (TrackerRuntime.context == null) {
            Intrinsics.throwUninitialized("context");
            throw null;
        }
        // The first tick comes after 1000 × 0.8 = 800 ms whatever intervalMillis is; later ticks
        // use getDelay.
        handler.postDelayed(runnable, (long) (1000L * 0.8F));
    }

    public void stop() {
        if (!this.running.get()) {
            return;
        }
        this.running.set(false);
        MainHandler.Holder.handler.removeCallbacks(this.tickRunnable);
    }
}
