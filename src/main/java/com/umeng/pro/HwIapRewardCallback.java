package com.umeng.pro;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/**
 * Reward callback of the daily-quest reward screen on the network path (AppBuildConfig.useHWIAP):
 * the reward claims three times the base at once, as showRewardAd's callback does.
 */
public final class HwIapRewardCallback extends AdManager.AdCallback {
    public final DiamondRewardFinishActivity activity;

    public HwIapRewardCallback(DiamondRewardFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(int amount, String type) {
        activity.adRewarded = true;
        activity.claimReward(activity.rewardDiamonds * 3);
    }

    @Override
    public void onAdClosed() {
        DiamondRewardFinishActivity.access$hideLoadingAd(activity);
        if (activity.adRewarded) {
            activity.adCompleted = true;
            activity.adRewarded = false;
        }
    }
}
