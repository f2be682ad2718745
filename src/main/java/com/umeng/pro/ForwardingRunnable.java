package com.umeng.pro;

/**
 * Each run passes the callback's outermost owner to PaintingTaskListFragment.notifyVisibleItems.
 */
public final class ForwardingRunnable implements Runnable {
    public final PagedListLoadCallback owner;

    @Override
    public final void run() {
        PaintingTaskListFragment.notifyVisibleItems(this.owner.owner.outer);
    }

    public ForwardingRunnable(PagedListLoadCallback pagedListLoadCallback) {
        this.owner = pagedListLoadCallback;
    }
}
