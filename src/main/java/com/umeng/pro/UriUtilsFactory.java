/*
 * Singleton dependency-injection factory that ignores the DiConstructor and builds a new UriUtils
 * on every get call.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.utils.UriUtils;

public final class UriUtilsFactory implements ClassFactory {
    public static final UriUtilsFactory INSTANCE = new UriUtilsFactory();

    private UriUtilsFactory() {
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        return new UriUtils();
    }
}
