/*
 * Completion callback that ends the sync session, resets it, and then reports a sync-success
 * event.
 */
package com.umeng.pro;

public class SyncSuccessHandler implements SyncCallback {

    public final SyncSession session;

    public SyncSuccessHandler(SyncSession syncSession) {
        this.session = syncSession;
    }

    public void onComplete() {
        this.session.finishSync();
        this.session.reset();
        ContextHolder.report(SyncEvent.SYNC_SUCCESS);
    }
}
