/*
 * Provider that builds a new TaskDependencies on each get by asking its four providers for an
 * executor, a client store, a cache store and a blocking executor.
 */
package com.umeng.pro;

import java.util.concurrent.Executor;

public final class ProviderFactory2 implements TypedProvider {
    
    public final Provider2<Executor> executorProvider;
    public final Provider2<ClientStore> uploaderProvider;
    public final Provider2<CacheStore> storeProvider;
    public final Provider2<BlockingExecutor> settingsProvider;

    public ProviderFactory2(Provider2<Executor> executorProvider,
                            Provider2<ClientStore> uploaderProvider,
                            Provider2<CacheStore> storeProvider,
                            Provider2<BlockingExecutor> settingsProvider) {
        this.executorProvider = executorProvider;
        this.uploaderProvider = uploaderProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // Each call asks every provider again, so whether instances are shared depends on those
        // providers, and the argument order must match the TaskDependencies constructor.
        return new TaskDependencies(
                executorProvider.get(),
                uploaderProvider.get(),
                storeProvider.get(),
                settingsProvider.get());
    }
}
