package com.umeng.pro;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** The load of one AdMob rewarded ad, reported to the load callback. */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdManager manager;
    public final AdManager.AdCallback callback;
    public final RewardedAd ad;

    public RewardedLoadCallback(AdManager manager, AdManager.AdCallback callback, RewardedAd ad) {
        this.manager = manager;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onRewardedAdLoaded() {
        if (callback != null) {
            callback.onAdLoaded(ad);
        }
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        // A failed ad is dropped, so the location's next load starts afresh.
        manager.rewardedAds.values().remove(ad);
        if (callback != null) {
            callback.onError(String.valueOf(errorCode));
        }
    }
}
