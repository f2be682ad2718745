/*
 * A singleton ClassFactory whose get ignores the requested constructor and returns a new
 * PhantomRefLeakProtection on every call.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class DefaultClassFactory implements ClassFactory {
    public static final DefaultClassFactory INSTANCE;

    /**
     * A private constructor leaves INSTANCE as the only instance.
     */
    private DefaultClassFactory() {
    }

    @Override
    public final Object get(DiConstructor dicon) {
        return new PhantomRefLeakProtection();
    }

    static {
        DefaultClassFactory factory = new DefaultClassFactory();
        INSTANCE = factory;
    }
}
