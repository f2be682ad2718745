/*
 * Holds an executor, a client store, a cache store and a blocking executor so they can be passed
 * together. All four fields are final and set once in the constructor, in the constructor's
 * parameter order.
 */
package com.umeng.pro;

import java.util.concurrent.Executor;

public class TaskDependencies {

    public final Executor executor;
    public final ClientStore dataSource;
    public final CacheStore memoryCache;
    public final BlockingExecutor timeSource;

    public TaskDependencies(Executor executor, ClientStore dataSource, CacheStore memoryCache, BlockingExecutor timeSource) {
        this.executor = executor;
        this.dataSource = dataSource;
        this.memoryCache = memoryCache;
        this.timeSource = timeSource;
    }

}
