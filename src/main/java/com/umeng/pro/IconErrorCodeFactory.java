/*
 * Singleton class factory for the dependency-injection container. Each get call builds a new
 * IconErrorCodeStrategy and ignores the DiConstructor it is given.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.widget.icon.IconErrorCodeStrategy;

public final class IconErrorCodeFactory implements ClassFactory {
    public static final IconErrorCodeFactory INSTANCE = new IconErrorCodeFactory();

    @Override
    public final Object get(DiConstructor diConstructor) {
        return new IconErrorCodeStrategy();
    }

    private IconErrorCodeFactory() {}
}
