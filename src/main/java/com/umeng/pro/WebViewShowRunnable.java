/*
 * Sets the given WebView to VISIBLE each time it runs. Views must be changed on the main thread,
 * so this must run there.
 */
package com.umeng.pro;

import android.view.View;
import android.webkit.WebView;

public class WebViewShowRunnable implements Runnable {

    public final WebView webView;

    public WebViewShowRunnable(AdViewController AdViewController, WebView WebView) {
        this.webView = WebView;
    }

    @Override
    public void run() {
        webView.setVisibility(View.VISIBLE);
    }
}
