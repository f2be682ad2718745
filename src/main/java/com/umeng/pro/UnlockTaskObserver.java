package com.umeng.pro;

import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * The end of a gallery picture's diamond unlock (PaintingUnlockCallback): once the unlock is
 * recorded the picture opens; a failed write opens nothing.
 */
public final class UnlockTaskObserver implements CompletableObserver {
    public final PaintingTaskListFragment.TaskItemListener listener;
    public final PaintingTaskBrief task;

    public UnlockTaskObserver(PaintingTaskListFragment.TaskItemListener listener, PaintingTaskBrief task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        if (listener.outer.isAdded()) {
            listener.openTaskDirect(task);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
