/*
 * Dependency-injection factory that returns the platform's shared CookieManager on each call. It
 * ignores the DiConstructor, and its private constructor makes INSTANCE the only factory object.
 */
package com.umeng.pro;

import android.webkit.CookieManager;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class CookieManagerFactory implements ClassFactory {

    public static final CookieManagerFactory INSTANCE = new CookieManagerFactory();

    @Override
    public final Object get(DiConstructor diConstructor) {
        return CookieManager.getInstance();
    }

    private CookieManagerFactory() {
    }
}
