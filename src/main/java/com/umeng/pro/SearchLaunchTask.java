/*
 * Runnable that, when run, calls SearchActivity.prefetchVisibleItems on the activity reached
 * through the callback's owner field.
 */
package com.umeng.pro;

import com.norsalix.art.activity.SearchActivity;

public final class SearchLaunchTask implements Runnable {
    public final SearchResultCallback target;

    @Override // java.lang.Runnable
    public final void run() {
        SearchActivity.prefetchVisibleItems(target.owner.activity);
    }

    public SearchLaunchTask(SearchResultCallback searchResultCallback) {
        target = searchResultCallback;
    }
}
