/*
 * Shared dependency-injection factory for VastMediaFileScenarioWrapperMapper.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.build.VastIconScenarioPicker;
import com.smaato.sdk.video.vast.build.VastMediaFileScenarioWrapperMapper;

public final class VastMediaFileScenarioFactory implements ClassFactory {
    public static final VastMediaFileScenarioFactory INSTANCE = new VastMediaFileScenarioFactory();

    private VastMediaFileScenarioFactory() {
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        return new VastMediaFileScenarioWrapperMapper(diConstructor.get(VastIconScenarioPicker.class));
    }
}
