/*
 * Adapts rewarded ad lifecycle events to an AdManager.AdCallback, which may be null, and removes
 * this ad unit's entry from the manager once the ad is closed. The activity and ad unit id are
 * captured per ad when the adapter is created.
 */
package com.umeng.pro;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class RewardedAdCallbackAdapter extends RewardedAdCallback {
    public final Activity activity;
    public final String adUnitId;
    public final AdManager.AdCallback listener;
    public final AdManager manager;

    public RewardedAdCallbackAdapter(AdManager manager, AdManager.AdCallback adCallback, Activity activity, String str) {
        this.manager = manager;
        this.listener = adCallback;
        this.activity = activity;
        this.adUnitId = str;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdCallback
    public void onRewardedAdClosed() {
        // The entry is removed before the listener check, so it happens even without a listener.
        this.manager.rewardedAds.remove(this.adUnitId);
        AdManager.AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdCallback
    public void onRewardedAdFailedToShow(int i) {
        // The superclass call runs first; then the integer error code is passed on as its decimal
        // string, for example 3 becomes "3".
        super.onRewardedAdFailedToShow(i);
        AdManager.AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdFailedToShow(String.valueOf(i));
        }
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdCallback
    public void onRewardedAdOpened() {
        AdManager.AdCallback adCallback = this.listener;
        if (adCallback != null) {
            // Opening the ad is reported to the listener as the ad being shown.
            adCallback.onAdShown();
        }
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdCallback
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        AdManager.AdCallback adCallback = this.listener;
        if (adCallback != null) {
            // Reward amount and type are read from the RewardItem and passed through unchanged.
            adCallback.onRewarded(rewardItem.getAmount(), rewardItem.getType());
        }
    }
}
