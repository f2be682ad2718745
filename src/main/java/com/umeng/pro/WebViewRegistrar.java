/*
 * Consumer that registers a fixed WebView with the viewability tracker passed to accept.
 */
package com.umeng.pro;

import android.webkit.WebView;

import com.smaato.sdk.core.analytics.WebViewViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;

public final class WebViewRegistrar implements Consumer {
    private final WebView webView;

    /**
     * The argument must be a WebViewViewabilityTracker, otherwise the cast throws
     * ClassCastException before registration.
     */
    @Override
    public final void accept(Object tracker) {
        WebView webView = this.webView;
        ((WebViewViewabilityTracker) tracker).registerAdView(webView);
    }

    public WebViewRegistrar(WebView webView) {
        this.webView = webView;
    }
}
