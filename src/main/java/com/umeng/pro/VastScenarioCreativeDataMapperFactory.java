/*
 * Acts as the dependency-injection factory for VastScenarioCreativeDataMapper and is reached only
 * through INSTANCE, since its constructor is private.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.build.VastScenarioCreativeDataMapper;

public final class VastScenarioCreativeDataMapperFactory implements ClassFactory<VastScenarioCreativeDataMapper> {
    public static final VastScenarioCreativeDataMapperFactory INSTANCE;
    
    static {
        INSTANCE = new VastScenarioCreativeDataMapperFactory();
    }
    
    private VastScenarioCreativeDataMapperFactory() {
    }
    
    @Override
    public final VastScenarioCreativeDataMapper get(final DiConstructor diConstructor) {
        // Builds a new mapper on each call from its no-argument constructor, without looking
        // anything up in diConstructor.
        return new VastScenarioCreativeDataMapper();
    }
}
