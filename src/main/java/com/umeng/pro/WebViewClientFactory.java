/*
 * Singleton factory for the Smaato dependency-injection container. It builds a new
 * BaseWebViewClient on each request and ignores the DiConstructor it is given.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.webview.BaseWebViewClient;

public final class WebViewClientFactory implements ClassFactory {
    public static final WebViewClientFactory INSTANCE = new WebViewClientFactory();

    private WebViewClientFactory() {
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        return new BaseWebViewClient();
    }
}
