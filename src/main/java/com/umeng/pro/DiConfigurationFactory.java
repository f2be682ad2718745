/*
 * Smaato dependency-injection factory with one shared instance. Its get ignores the DiConstructor
 * and returns a DiConfiguration.Provider built from the method reference DiConfiguration::a.
 */
package com.umeng.pro;

import com.smaato.sdk.core.config.DiConfiguration;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class DiConfigurationFactory implements ClassFactory {
    public static final DiConfigurationFactory INSTANCE = new DiConfigurationFactory();

    private DiConfigurationFactory() {
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return (DiConfiguration.Provider) DiConfiguration::a;
    }
}
