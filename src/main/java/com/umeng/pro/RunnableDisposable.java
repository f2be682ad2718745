/*
 * Disposing cancels the stored runnable through the scheduler it was paired with, and addTo defers
 * to a shared default helper.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.util.Disposable;

import java.util.Collection;

public final class RunnableDisposable implements Disposable {
    private final TaskScheduler scheduler;
    private final Runnable task;

    public RunnableDisposable(TaskScheduler scheduler2, Runnable runnable) {
        this.scheduler = scheduler2;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        this.scheduler.cancel(this.task);
    }

    @Override
    public void addTo(@NonNull Collection<Disposable> collection) {
        DisposableHelper2.$default$addTo(this, collection);
    }
}
