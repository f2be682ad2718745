/*
 * Dependency-injection factory that builds a new VastScenarioResourceDataConverter on every get
 * call and ignores the DiConstructor; the private constructor leaves the static instance as the
 * only factory object.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.utils.VastScenarioResourceDataConverter;

public final class VastScenarioConverterFactory implements ClassFactory {
    public static final VastScenarioConverterFactory instance = new VastScenarioConverterFactory();

    @Override
    public final Object get(DiConstructor it) {
        return new VastScenarioResourceDataConverter();
    }

    private VastScenarioConverterFactory() {}
}
