package com.umeng.pro;

/**
 * A gallery page's refresh (PaintingTaskListFragment.refresh with its default), posted by the
 * page's list callback (PagedListLoadCallback) to run after the list is handed on.
 */
public final class ApplyFontTask implements Runnable {
    public final PagedListLoadCallback owner;

    public ApplyFontTask(PagedListLoadCallback adConfigCallback) {
        this.owner = adConfigCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Wrapped in a Runnable so this refresh can be posted and run later.
        PaintingTaskListFragment.refreshWithFlag(this.owner.owner.outer, false, 1);
    }
}
