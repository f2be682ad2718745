/*
 * Rewarded-ad callback for a special card; each ad event logs an RV_SpecialCard analytics event
 * tagged with adType admob. onRewarded sets the shared BooleanRef and calls a on the given
 * callback with the placement. onAdClosed calls setLoadingAdVisible with false, shows an unlock ad
 * for the stored items, then branches on that flag. This class sets the flag only in onRewarded,
 * so a close counts as rewarded only if onRewarded came first.
 */
package com.umeng.pro;

import android.app.Activity;

import java.util.List;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class SpecialCardAdListener extends AdManager.AdCallback {
    public final ModuleExplorerFragment.c rewardCallback;
    public final Activity activity;
    public final List unlockItems;
    public final BooleanRef rewardState;
    public final String placement;

    public SpecialCardAdListener(ModuleExplorerFragment.c rewardCallback, Activity activity, List unlockItems, BooleanRef rewardState, String placement) {
        super();
        this.rewardCallback = rewardCallback;
        this.activity = activity;
        this.unlockItems = unlockItems;
        this.rewardState = rewardState;
        this.placement = placement;
    }

    @Override
    public void onRewarded(int i, String s) {
        rewardState.element = true;
        rewardCallback.a(placement, false);
        AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Finish", EventHelper.bundleOf("adType", "admob"));
    }

    @Override
    public void onAdClosed() {
        ModuleExplorerFragment.setLoadingAdVisible(rewardCallback.getFragment(), false);
        AdHelper.INSTANCE.showAd(activity, "unlock", unlockItems);
        // Only rewarded closes reset the ad_special_card skip count and call a on the fragment
        // with the placement.
        if (rewardState.element) {
            AdShowFrequencyHelper.resetSkipCount("ad_special_card");
            rewardCallback.getFragment().a(placement);
            AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Close_Rewarded", EventHelper.bundleOf("adType", "admob"));
        } else {
            AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Close_No_Rewarded", EventHelper.bundleOf("adType", "admob"));
        }
    }

    @Override
    public void onAdShown() {
        AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Show", EventHelper.bundleOf("adType", "admob"));
    }

    @Override
    public void onAdLoaded(Object obj) {
        // Load success and load failure share the RV_SpecialCard_Request event and are told apart
        // by the result key.
        AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Request", EventHelper.bundleOf("result", "success", "adType", "admob"));
    }

    @Override
    public void onError(String s) {
        AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Request", EventHelper.bundleOf("result", "fail", "adType", "admob"));
    }
}
