/*
 * Deferred action that flushes an action bar holder's pending queue, using the delay from an
 * animation spec.
 */
package com.umeng.pro;

public class ScheduledFlushTask implements Runnable {
    public final ActionBarHolder owner;
    public final AnimationSpec task;

    @Override // java.lang.Runnable
    public void run() {
        // The queue and the delay are read when the task runs, not when it is created, so later
        // changes are seen.
        long j = this.task.delayMillis;
        ActionBarHolder actionBarHolder = this.owner;
        actionBarHolder.flush(actionBarHolder.pendingQueue, false, j);
    }

    public ScheduledFlushTask(ActionBarHolder actionBarHolder, AnimationSpec animationSpec) {
        this.owner = actionBarHolder;
        this.task = animationSpec;
    }
}
