/*
 * Supplies the DI container with a default wrapper-resolver config; it needs no dependencies, so
 * the container argument goes unused.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.config.DefaultWrapperResolverConfig;

public final class WrapperResolverConfigFactory implements ClassFactory {

    /**
     * Single shared instance; the private constructor prevents other instances.
     */
    public static final WrapperResolverConfigFactory INSTANCE = new WrapperResolverConfigFactory();

    private WrapperResolverConfigFactory() {
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        return new DefaultWrapperResolverConfig();
    }
}
