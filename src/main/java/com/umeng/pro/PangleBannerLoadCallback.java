/*
 * Receives the result of a Pangle banner load for one ad id and reports it to an AdManager
 * callback. A null or empty list is reported as an error. Otherwise the first ad is cached under
 * adId before the callback hears of it.
 */
package com.umeng.pro;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/** The load of a Pangle banner: the first ad waits in PangleAdCache until it is rendered. */
public final class PangleBannerLoadCallback implements TTAdNative.NativeExpressAdListener {
    public final String adId;
    public final AdManager.AdCallback callback;

    public PangleBannerLoadCallback(String adId, AdManager.AdCallback callback) {
        this.adId = adId;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            callback.onError("no ad");
            return;
        }
        // Only the first ad of the list is kept; any others are ignored.
        PangleAdCache.nativeExpressAdMap.put(adId, ads.get(0));
        callback.onAdLoaded(ads.get(0));
    }
}
