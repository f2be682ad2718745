/*
 * Presents a ScheduledFuture as a Disposable by handing it to FutureUtils when disposed.
 */
package com.umeng.pro;

import com.smaato.sdk.util.Disposable;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureDisposable implements Disposable {
    private final ScheduledFuture future;

    public ScheduledFutureDisposable(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override // com.smaato.sdk.util.Disposable
    public final void dispose() {
        // All disposal logic lives in FutureUtils.dispose; this class only holds the future.
        FutureUtils.dispose(this.future);
    }
}
