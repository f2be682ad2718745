/*
 * Builds the default ad-expiration timestamp provider for the dependency-injection container,
 * taking its time source from the same container.
 */
package com.umeng.pro;

import com.smaato.sdk.core.api.DefaultAdExpirationTimestampProvider;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.CurrentTimeProvider;

public final class AdExpirationProviderFactory implements ClassFactory {

    /**
     * Single shared instance; the private constructor stops any other from being made.
     */
    public static final AdExpirationProviderFactory INSTANCE = new AdExpirationProviderFactory();

    private AdExpirationProviderFactory() {
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        return new DefaultAdExpirationTimestampProvider(diConstructor.get(CurrentTimeProvider.class));
    }

}
