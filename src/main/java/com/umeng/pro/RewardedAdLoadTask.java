/*
 * Captures what a rewarded-ad load needs, so the load happens only when run() is called, on
 * whatever thread calls it.
 */
package com.umeng.pro;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class RewardedAdLoadTask implements Runnable {
    public final pe adapter;
    public final MaxAdapterResponseParameters parameters;
    public final Activity activity;

    public RewardedAdLoadTask(pe adapterRequest, MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity) {
        this.adapter = adapterRequest;
        this.parameters = maxAdapterResponseParameters;
        this.activity = activity;
    }

    @Override
    public void run() {
        // adapter.g must be a MaxRewardedAdapter, otherwise the cast throws a ClassCastException;
        // adapter.k is passed as the load listener.
        pe adapter = this.adapter;
        ((MaxRewardedAdapter) adapter.g).loadRewardedAd(this.parameters, this.activity, adapter.k);
    }
}
