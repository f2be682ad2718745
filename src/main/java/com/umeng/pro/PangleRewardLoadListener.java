/*
 * Receives one rewarded video load and, on success, stores the ad under adId in
 * PangleAdCache.rewardVideoAds, where isRewardReady finds it. Errors reach the callback as their
 * message. A null callback still lets the ad be cached.
 */
package com.umeng.pro;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** The load of one Pangle rewarded video: a loaded ad waits in PangleAdCache for its show. */
public final class PangleRewardLoadListener implements TTAdNative.RewardVideoAdListener {
    public final String adId;
    public final AdManager.AdCallback callback;

    public PangleRewardLoadListener(String adId, AdManager.AdCallback callback) {
        this.adId = adId;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Replaces any ad already cached under this id.
        PangleAdCache.rewardVideoAds.put(adId, ad);
        if (callback != null) {
            callback.onAdLoaded(ad);
        }
    }

    @Override
    public void onRewardVideoCached() {
    }
}
