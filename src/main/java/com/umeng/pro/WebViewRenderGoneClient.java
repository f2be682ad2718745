/*
 * When the renderer of the shared ButtonHolder.webView is gone, destroys that view, clears the
 * field and schedules ButtonHolder.initWebView on the UI thread.
 */
package com.umeng.pro;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.applovin.sdk.AppLovinSdkUtils;

public final class WebViewRenderGoneClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        WebView webView2 = ButtonHolder.webView;
        if (webView == webView2) {
            webView2.destroy();
            ButtonHolder.webView = null;
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ButtonHolder.initWebView();
                }
            });
        }
        // Returning true tells WebView the loss was handled so the app keeps running; it is
        // returned for any WebView using this client.
        return true;
    }
}
