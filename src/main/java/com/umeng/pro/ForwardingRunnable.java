package com.umeng.pro;

/**
 * Each run passes the callback's outermost owner to AdConfig.notifyVisibleItems.
 */
public final class ForwardingRunnable implements Runnable {
    public final PagedListLoadCallback owner;

    @Override
    public final void run() {
        AdConfig.notifyVisibleItems(this.owner.owner.this$0);
    }

    public ForwardingRunnable(PagedListLoadCallback pagedListLoadCallback) {
        this.owner = pagedListLoadCallback;
    }
}
