/*
 * Handles rewarded-ad events for the coin bonus screen. It logs show, load and error outcomes.
 * When a reward is earned, it doubles the class-wide bonus total and flags the activity, so that
 * closing the ad claims the reward and plays the coin animation.
 */
package com.umeng.pro;

import com.norsalix.art.activity.CoinBonusActivity;

public final class CoinBonusRewardListener extends AdManager.AdCallback {

    public final CoinBonusActivity activity;

    public CoinBonusRewardListener(CoinBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(int i, String s) {
        activity.rewardedByAd = true;
        // rewardTotal is static, so the whole class's total is doubled; for example, 50 becomes
        // 100.
        CoinBonusActivity.rewardTotal *= 2;
        AnalyticsReporter.Companion.logEvent("RV_Coin_Bonus_Finish", EventHelper.bundleOf("adType", "pangle_qq"));
    }

    @Override
    public void onAdClosed() {
        CoinBonusActivity.hideLoadingAd(activity);
        // A close claims the reward only if onRewarded ran first. The flag is cleared so that a
        // later close does not claim it again.
        if (activity.rewardedByAd) {
            activity.rewardClaimed = true;
            activity.rewardedByAd = false;
            CoinBonusActivity.showCoinFlyAnimation(activity, true);
        }
    }

    @Override
    public void onAdShown() {
        AnalyticsReporter.Companion.logEvent("RV_Coin_Bonus_Show", EventHelper.bundleOf("adType", "pangle_qq"));
    }

    @Override
    public void onAdLoaded(Object each) {
        AnalyticsReporter.Companion.logFirebaseEvent("RV_Coin_Bonus_Request", EventHelper.bundleOf("result", "success", "adType", "pangle_qq"));
    }

    @Override
    public void onError(String reason) {
        AnalyticsReporter.Companion.logFirebaseEvent("RV_Coin_Bonus_Request", EventHelper.bundleOf("result", "fail", "adType", "pangle_qq"));
    }
}
