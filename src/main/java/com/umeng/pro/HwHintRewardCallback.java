package com.umeng.pro;

import com.norsalix.art.activity.PaintingTaskActivity;

/**
 * The hint ad of the ad-location path (AdHelper): a rewarded show grants rewardType hints, and
 * when the ad closes the painting screen shows the reward and loads the next hint ad.
 */
public final class HwHintRewardCallback extends AdManager.AdCallback {
    public final PaintingTaskActivity activity;
    public final int rewardType;

    public HwHintRewardCallback(PaintingTaskActivity activity, int rewardType) {
        this.activity = activity;
        this.rewardType = rewardType;
    }

    @Override
    public void onAdRewarded() {
        activity.hintShown = true;
        PaintingTaskActivity.getHintRewardViewModel(activity).grantReward(rewardType);
    }

    @Override
    public void onAdClosed() {
        PaintingTaskActivity.hideLoadingView(activity);
        if (activity.hintShown) {
            activity.rewarded = true;
            activity.hintShown = false;
            PaintingTaskActivity.scheduleHintTask(activity, rewardType);
        }
        activity.loadHintAd();
    }
}
