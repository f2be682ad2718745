/*
 * Passes rewarded-video ad events on to an AchievementFinishActivity by setting its fields and
 * calling its static helpers. onRewarded sets rewardGranted, sets rewardCount and grants the
 * reward at once. onRewardedVideoAdClosed hides the loading indicator and, if a reward arrived
 * earlier, marks the reward completed and refreshes the reward view. The other callbacks do
 * nothing.
 */
package com.umeng.pro;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norsalix.art.activity.AchievementFinishActivity;
import com.norsalix.art.model.Achievement;
import kotlin.jvm.internal.Intrinsics;

public final class AchievementRewardListener implements RewardedVideoAdListener {
    public final AchievementFinishActivity activity;

    public AchievementRewardListener(AchievementFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        AchievementFinishActivity.hideLoadingAd(activity);
        // The flag set in onRewarded is cleared here, so a later close with no new reward does not
        // mark completion or refresh again.
        if (activity.rewardGranted) {
            activity.rewardCompleted = true;
            activity.rewardGranted = false;
            AchievementFinishActivity.refreshRewardView(activity);
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        activity.rewardGranted = true;
        Achievement achievement = activity.achievement;
        // achievement must be set before a reward arrives; if it is null, a NullPointerException
        // is thrown after rewardGranted has already been set to true.
        if (achievement == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The reward is twice the collect level that notifyCollectLevel returns: a level of 5
        // gives rewardCount 10.
        activity.rewardCount = achievement.notifyCollectLevel(activity) * 2;
        AchievementFinishActivity.grantReward(activity);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
