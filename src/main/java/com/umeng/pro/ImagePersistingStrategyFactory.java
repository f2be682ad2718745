/*
 * Smaato DI factory kept as a single instance; each get ignores the DiConstructor and returns a
 * fresh ImagePersistingStrategy, so no strategy is shared between requests.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.image.resourceloader.ImagePersistingStrategy;

public final class ImagePersistingStrategyFactory implements ClassFactory {
    public static final ImagePersistingStrategyFactory INSTANCE = new ImagePersistingStrategyFactory();

    private ImagePersistingStrategyFactory() {
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        return new ImagePersistingStrategy();
    }
}
