/*
 * Keeps an HTTP error's request and response so they can be handed later to a BrowserModel
 * callback; accept forwards both unchanged to onHttpError.
 */
package com.umeng.pro;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.util.fi.Consumer;

public final class HttpErrorConsumer implements Consumer<BrowserModel.Callback> {
    private final WebResourceRequest request;
    private final WebResourceResponse response;
    
    @Override
    public final void accept(final BrowserModel.Callback callback) {
        // Every callback passed in receives the same request and response.
        callback.onHttpError(this.request, this.response);
    }
    
    public HttpErrorConsumer(final WebResourceRequest request, final WebResourceResponse response) {
        super();
        this.request = request;
        this.response = response;
    }
}
