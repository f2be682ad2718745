/*
 * Dependency-injection factory for the Smaato SDK that ignores the DiConstructor and builds a new
 * HeaderUtils on every get call. Its private constructor leaves the static instance as the only
 * one.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.HeaderUtils;

public final class HeaderUtilsFactory implements ClassFactory {
    public static final HeaderUtilsFactory instance = new HeaderUtilsFactory();

    private HeaderUtilsFactory() {
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        return new HeaderUtils();
    }
}
