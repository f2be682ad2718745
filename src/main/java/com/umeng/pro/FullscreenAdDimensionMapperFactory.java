/*
 * Dependency-injection factory, shared as one singleton, that builds a fresh
 * FullscreenAdDimensionMapper on every get call without reading anything from the container.
 */
package com.umeng.pro;

import com.smaato.sdk.core.ad.FullscreenAdDimensionMapper;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class FullscreenAdDimensionMapperFactory implements ClassFactory {

    public static final FullscreenAdDimensionMapperFactory instance = new FullscreenAdDimensionMapperFactory();

    private FullscreenAdDimensionMapperFactory() {
    }

    @Override
    public final Object get(DiConstructor c) {
        return new FullscreenAdDimensionMapper();
    }
}
