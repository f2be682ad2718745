/*
 * Receives one full-screen video load. An error is passed on as its message. A loaded ad is cached
 * under adId in PangleAdCache.insAds, where isInsReady and showIns find it.
 */
package com.umeng.pro;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/** The load of one Pangle full-screen video, the interstitial of that network. */
public final class PangleFullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final AdManager.AdCallback callback;
    public final String adId;

    public PangleFullScreenLoadListener(AdManager.AdCallback callback, String adId) {
        this.callback = callback;
        this.adId = adId;
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Cached before the callback runs, so a callback that shows the ad at once finds it; the
        // ad is kept even when callback is null.
        PangleAdCache.insAds.put(adId, ad);
        if (callback != null) {
            callback.onAdLoaded(ad);
        }
    }

    @Override
    public void onFullScreenVideoCached() {
    }
}
