/*
 * Keeps a reward-then-close handshake on the finish screen. onRewarded sets rewardGranted and pays
 * at once, and onAdClosed turns that flag into rewardCompleted before refreshing the view. The
 * other callbacks only log events, all tagged with the same ad type.
 */
package com.umeng.pro;

import com.norsalix.art.activity.AchievementFinishActivity;
import com.norsalix.art.model.Achievement;

/**
 * Reward callback of the achievement finish screen's doubled reward on the network path
 * (AppBuildConfig.chinaVersion): the reward pays the level twice, and the close after it shows
 * what was paid.
 */
public final class AchievementRewardAdCallback extends AdManager.AdCallback {
    public final AchievementFinishActivity activity;

    public AchievementRewardAdCallback(AchievementFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(int amount, String type) {
        // Set before the null check, so a close after this call takes the rewarded branch even
        // when no achievement is held.
        activity.rewardGranted = true;
        Achievement achievement = activity.achievement;
        if (achievement == null) {
            return;
        }
        // For example, a notifyCollectLevel result of 3 gives a rewardCount of 6, which is set
        // before grantReward runs.
        activity.rewardCount = achievement.notifyCollectLevel(activity) * 2;
        AchievementFinishActivity.grantReward(activity);
        AnalyticsReporter.logEvent("RV_Achievement_Finish", EventHelper.bundleOf("adType", "pangle_qq"));
    }

    @Override
    public void onAdClosed() {
        AchievementFinishActivity.hideLoadingAd(activity);
        // The flag is cleared here, so a later ad closed without a reward logs the no-reward
        // event.
        if (activity.rewardGranted) {
            activity.rewardCompleted = true;
            activity.rewardGranted = false;
            AchievementFinishActivity.refreshRewardView(activity);
            AnalyticsReporter.logEvent("RV_Achievement_Close_Rewarded", EventHelper.bundleOf("adType", "pangle_qq"));
        } else {
            AnalyticsReporter.logEvent("RV_Achievement_Close_No_Rewarded", EventHelper.bundleOf("adType", "pangle_qq"));
        }
    }

    @Override
    public void onAdShown() {
        AnalyticsReporter.logEvent("RV_Achievement_Show", EventHelper.bundleOf("adType", "pangle_qq"));
    }

    @Override
    public void onAdLoaded(Object ad) {
        // A load and a load error log the same event, told apart by result.
        AnalyticsReporter.logEvent("RV_Achievement_Request", EventHelper.bundleOf("result", "success", "adType", "pangle_qq"));
    }

    @Override
    public void onError(String error) {
        AnalyticsReporter.logEvent("RV_Achievement_Request", EventHelper.bundleOf("result", "fail", "adType", "pangle_qq"));
    }
}
