/*
 * Passes rewarded-video ad events on to a DiamondRewardFinishActivity. onRewarded sets adRewarded
 * and claims the diamond reward at once. onRewardedVideoAdClosed hides the loading indicator and,
 * if a reward arrived earlier, turns that flag into adCompleted. The other callbacks do nothing.
 */
package com.umeng.pro;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norsalix.art.activity.DiamondRewardFinishActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DiamondRewardListener implements RewardedVideoAdListener {
    public final DiamondRewardFinishActivity activity;

    public DiamondRewardListener(DiamondRewardFinishActivity activity) {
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
        DiamondRewardFinishActivity.hideLoadingAd(activity);
        // The diamonds were already claimed in onRewarded, so closing only records completion;
        // clearing adRewarded stops a second close from marking it again.
        if (activity.adRewarded) {
            activity.adCompleted = true;
            activity.adRewarded = false;
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        activity.adRewarded = true;
        // The reward is claimed as soon as it is granted, before the ad closes, at three times
        // rewardDiamonds: 10 gives 30.
        activity.claimReward(3 * activity.rewardDiamonds);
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
