/*
 * Smaato dependency-injection factory held as one shared instance. Each get ignores the
 * DiConstructor and returns a new VideoNetworkResourceStreamPreparationStrategy, so callers never
 * share a strategy object.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.resourceloader.VideoNetworkResourceStreamPreparationStrategy;

public final class ResourceStreamStrategyFactory implements ClassFactory {
    public static final ResourceStreamStrategyFactory INSTANCE = new ResourceStreamStrategyFactory();

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return new VideoNetworkResourceStreamPreparationStrategy();
    }

    private ResourceStreamStrategyFactory() {
    }
}
