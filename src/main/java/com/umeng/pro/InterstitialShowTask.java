/*
 * Runnable that shows a MAX interstitial ad by casting the request's adapter to
 * MaxInterstitialAdapter and passing it the request's placement and extras with the stored
 * activity.
 */
package com.umeng.pro;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxInterstitialAdapter;

public class InterstitialShowTask implements Runnable {
    public final AdapterRequest adapterRequest;
    public final Activity activity;

    public InterstitialShowTask(AdapterRequest adapterRequest, Activity activity) {
        this.adapterRequest = adapterRequest;
        this.activity = activity;
    }

    @Override
    public void run() {
        ((MaxInterstitialAdapter) adapterRequest.adapter).showInterstitialAd(adapterRequest.placement, activity, adapterRequest.extras);
    }
}
