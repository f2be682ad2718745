/*
 * Runs on a BlockingExecutor after an upload attempt to record the outcome for a batch of events
 * and decide what to schedule next. A transient error marks the events as failed and reschedules
 * the same context with the attempt number raised. Any other status marks them as succeeded,
 * stores the next allowed call time on OK, and schedules a fresh first attempt if events are still
 * pending.
 */
package com.umeng.pro;

public final class RetryTask implements BlockingExecutor.Work {

    public final EventUploader owner;
    public final SyncResult result;
    public final Iterable events;
    public final DownloadRequest context;
    public final int attemptNumber;

    public RetryTask(EventUploader owner,
              SyncResult result, Iterable events,
              DownloadRequest context,
              int attemptNumber) {
        this.owner = owner;
        this.result = result;
        this.events = events;
        this.context = context;
        this.attemptNumber = attemptNumber;
    }

    @Override
    public Object execute() {
        EventUploader owner = this.owner;
        SyncResult result = this.result;
        Iterable events = this.events;

        DownloadRequest context = this.context;
        int attemptNumber = this.attemptNumber;

        SyncResultValue value = (SyncResultValue) result;
        if (value.status == SyncResult.Status.TRANSIENT_ERROR) {
            owner.eventStore.recordFailure(events);
            owner.synchronizer.schedule(context, attemptNumber + 1);
        } else {
            owner.eventStore.recordSuccess(events);
            if (value.status == SyncResult.Status.OK) {
                // For example, a clock time of 10000 plus a 5000 wait stores 15000.
                long nextCallTime = owner.clock.getTime() + value.nextRequestWaitMillis;
                owner.eventStore.recordNextCallTime(context, nextCallTime);
            }
            if (owner.eventStore.hasPendingEventsFor(context)) {
                owner.synchronizer.schedule(context, 1);
            }
        }
        return null;
    }
}
