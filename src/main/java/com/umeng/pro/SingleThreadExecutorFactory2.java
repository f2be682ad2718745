/*
 * Singleton factory that returns a new single-thread executor on each get call and ignores the
 * DiConstructor; the private constructor leaves INSTANCE as the only instance.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

import java.util.concurrent.Executors;

public final class SingleThreadExecutorFactory2 implements ClassFactory {
    public static final SingleThreadExecutorFactory2 INSTANCE = new SingleThreadExecutorFactory2();

    private SingleThreadExecutorFactory2() {
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return Executors.newSingleThreadExecutor();
    }
}
