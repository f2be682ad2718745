/*
 * Dependency-injection factory that hands back the same boolean, fixed at construction, on every
 * request.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class ConstantBooleanFactory implements ClassFactory {
    private final boolean value;

    public ConstantBooleanFactory(boolean z) {
        this.value = z;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return Boolean.valueOf(this.value);
    }
}
