/*
 * Dependency-injection factory that builds a new VastWrapperCompanionScenarioPicker on every get
 * call and ignores the DiConstructor. Its private constructor makes INSTANCE the only factory
 * object.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.build.VastWrapperCompanionScenarioPicker;

public final class ScenarioPickerFactory implements ClassFactory {

    public static final ScenarioPickerFactory INSTANCE = new ScenarioPickerFactory();

    @Override
    public final Object get(DiConstructor diConstructor) {
        return new VastWrapperCompanionScenarioPicker();
    }

    private ScenarioPickerFactory() {
    }
}
