/*
 * Wraps one call to SqlDownloadCacheService.a, with the context from ContextHolder and the stored
 * listener, as a Runnable that an executor or thread can run.
 */
package com.umeng.pro;

import com.ss.android.socialbase.downloader.downloader.SqlDownloadCacheService;

public class DownloadCacheTask implements Runnable {

    public final CacheServiceListener task;

    public DownloadCacheTask(final CacheServiceListener task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        SqlDownloadCacheService.a(ContextHolder.getContext(), task);
    }
}
