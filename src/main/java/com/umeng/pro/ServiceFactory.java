/*
 * Builds an EventUploader from seven providers: context, asset lookup, client store, cache store,
 * executor, blocking executor and time source. The constructor resolves none of them. Each get
 * call reads every provider in declaration order and constructs a fresh uploader from the results.
 */
package com.umeng.pro;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements TypedProvider {
    public final Provider2<Context> contextProvider;
    public final Provider2<AssetLookup> configProvider;
    public final Provider2<ClientStore> settingsProvider;
    public final Provider2<CacheStore> storeProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<BlockingExecutor> dispatcherProvider;
    public final Provider2<TimeSource> clockProvider;

    public ServiceFactory(Provider2<Context> contextProvider, Provider2<AssetLookup> configProvider, Provider2<ClientStore> settingsProvider, Provider2<CacheStore> storeProvider, Provider2<Executor> executorProvider, Provider2<BlockingExecutor> dispatcherProvider, Provider2<TimeSource> clockProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
        this.executorProvider = executorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Object get() {
        // A new EventUploader is built on every call, so callers that want one shared uploader
        // must keep the result themselves.
        return new EventUploader(contextProvider.get(), configProvider.get(), settingsProvider.get(), storeProvider.get(), executorProvider.get(), dispatcherProvider.get(), clockProvider.get());
    }
}
