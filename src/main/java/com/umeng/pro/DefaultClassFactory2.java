/*
 * Singleton ClassFactory that ignores the given DiConstructor and returns a new DiComponent on
 * every get call.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class DefaultClassFactory2 implements ClassFactory {
    public static final DefaultClassFactory2 INSTANCE = new DefaultClassFactory2();

    @Override
    public final Object get(DiConstructor diConstructor) {
        return new DiComponent();
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private DefaultClassFactory2() {
    }
}
