package com.umeng.pro;

import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * The end of a gallery picture's diamond unlock (UnlockTaskSubscriber): once it is recorded the
 * picture counts as unlocked, the unlock list goes to the cloud save and the picture opens. A
 * failed write opens nothing.
 */
public final class UnlockTaskObserver implements CompletableObserver {
    public final PaintingTaskListFragment.TaskItemListener listener;
    public final PaintingTaskBrief brief;

    public UnlockTaskObserver(PaintingTaskListFragment.TaskItemListener listener, PaintingTaskBrief brief) {
        this.listener = listener;
        this.brief = brief;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        listener.markUnlocked(brief.getId());
        if (listener.fragment.getActivity() != null) {
            CloudSaveManager.INSTANCE.syncType(listener.fragment.requireActivity(), "type_unlock_task");
        }
        listener.openTaskDirect(brief);
    }

    @Override
    public void onError(Throwable e) {
    }
}
