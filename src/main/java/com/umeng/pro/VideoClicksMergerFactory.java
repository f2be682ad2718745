/*
 * Singleton ClassFactory for the dependency-injection container. Each call to get ignores the
 * DiConstructor and returns a new VideoClicksMerger. The private constructor makes INSTANCE the
 * only instance.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.build.VideoClicksMerger;

public final class VideoClicksMergerFactory implements ClassFactory {
    public static final VideoClicksMergerFactory INSTANCE = new VideoClicksMergerFactory();

    @Override
    public final Object get(final DiConstructor diConstructor) {
        return new VideoClicksMerger();
    }

    private VideoClicksMergerFactory() {
    }
}
