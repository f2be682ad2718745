/*
 * Defers showing a rewarded interstitial ad. When run, it casts the request's adapter to the MAX
 * rewarded-interstitial adapter type and shows the ad for the request's unit id and parameters on
 * the given activity. The cast throws if the adapter is of another type.
 */
package com.umeng.pro;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxRewardedInterstitialAdapter;

public class RewardedInterstitialRunnable implements Runnable {
    public final Activity activity;
    public final AdapterRequest request;

    public RewardedInterstitialRunnable(AdapterRequest adapterRequest, Activity activity) {
        this.request = adapterRequest;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        ((MaxRewardedInterstitialAdapter) this.request.adapter).showRewardedInterstitialAd(this.request.adUnitId, this.activity, this.request.parameters);
    }
}
