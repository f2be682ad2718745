/*
 * Forwards a Pangle express ad's show, click and render events to an AdManager callback. A
 * successful render hands the callback the rendered View, which is what the banner puts on screen.
 * A failed render reports the SDK's message as an error. Every event is dropped when callback is
 * null.
 */
package com.umeng.pro;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** A Pangle banner's render and clicks: the rendered view is what the banner shows. */
public final class PangleExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final AdManager.AdCallback callback;
    public final TTNativeExpressAd ad;
    public final Activity activity;
    public final String adId;

    public PangleExpressInteractionListener(AdManager.AdCallback callback, TTNativeExpressAd ad, Activity activity, String adId) {
        this.callback = callback;
        this.ad = ad;
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        if (callback != null) {
            callback.onAdShown();
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (callback != null) {
            // Here onAdLoaded receives the view to display, not the TTNativeExpressAd that the
            // load callback passed.
            callback.onAdLoaded(view);
        }
    }
}
