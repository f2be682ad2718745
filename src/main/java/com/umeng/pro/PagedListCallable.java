package com.umeng.pro;

import androidx.paging.PagedList;

import java.util.concurrent.Callable;

/**
 * Hands on a new page list of the daily cards (PagedListObserver). A null or empty list is an
 * error, so the daily tab shows its empty view and retries, as the events tab does.
 */
public final class PagedListCallable<T> implements Callable<PagedList<T>> {
    public final PagedList<T> list;

    public PagedListCallable(PagedList<T> list) {
        this.list = list;
    }

    @Override
    public PagedList<T> call() throws Exception {
        if (list == null || list.isEmpty()) {
            throw new Exception("list is empty");
        }
        return list;
    }
}
