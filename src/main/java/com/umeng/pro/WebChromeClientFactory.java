/*
 * Singleton Smaato SDK dependency-injection factory that returns a new BaseWebChromeClient on
 * every get call, ignoring the DiConstructor.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.webview.BaseWebChromeClient;

public final class WebChromeClientFactory implements ClassFactory {
    public static final WebChromeClientFactory instance = new WebChromeClientFactory();

    @Override
    public final Object get(DiConstructor diConstructor) {
        return new BaseWebChromeClient();
    }

    private WebChromeClientFactory() {
    }
}
