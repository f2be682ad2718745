/*
 * An abstract Runnable that carries a time in milliseconds and an au4 handler. Subclasses supply
 * run.
 */
package com.umeng.pro;

public abstract class TimedRunnable implements Runnable {

    public au4 handler;
    public long timeMillis;

    public TimedRunnable(long timeMillis, au4 handler) {
        this.timeMillis = timeMillis;
        this.handler = handler;
    }

    public TimedRunnable() {
        // The no-argument form uses time 0 and yt4.a.
        this(0, yt4.a);
    }

}
