/*
 * Stateless dependency-injection factory used through INSTANCE. Its get ignores the DiConstructor
 * and returns a new single-thread executor on every call, so each lookup gets its own executor.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

import java.util.concurrent.Executors;

public final class SingleThreadExecutorFactory implements ClassFactory {
    public static final SingleThreadExecutorFactory INSTANCE = new SingleThreadExecutorFactory();

    private SingleThreadExecutorFactory() {}

    @Override
    public final Object get(DiConstructor diConstructor) {
        return Executors.newSingleThreadExecutor();
    }
}
