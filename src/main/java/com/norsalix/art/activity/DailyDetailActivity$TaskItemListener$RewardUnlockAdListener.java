/*
 * Handles one unlock attempt on the AdPlacementManager path set up by showRewardUnlock. onRewarded
 * sets the per-attempt BooleanRef and records the task as shown. onRewardedVideoAdClosed hides the
 * loading overlay and opens the task only if that flag was set, so a video closed early leaves the
 * task locked. Unlike AdmobRewardListener, the other callbacks report nothing.
 */
package com.norsalix.art.activity;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.umeng.pro.AdShowFrequencyHelper;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class DailyDetailActivity$TaskItemListener$RewardUnlockAdListener implements RewardedVideoAdListener {
    public final BooleanRef rewarded;
    public final String taskId;
    public final DailyDetailActivity$TaskItemListener this$0;

    public DailyDetailActivity$TaskItemListener$RewardUnlockAdListener(DailyDetailActivity$TaskItemListener dailyDetailActivity$TaskItemListener, BooleanRef booleanHolder, String str) {
        this.this$0 = dailyDetailActivity$TaskItemListener;
        this.rewarded = booleanHolder;
        this.taskId = str;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        this.rewarded.element = true;
        this.this$0.recordShownTask(this.taskId, false);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        DailyDetailActivity.setLoadingAdVisible(this.this$0.detailActivity, false);
        // A paid-out unlock also resets the "ad_special_card" skip counter, so the ad frequency
        // count restarts after this unlock.
        if (this.rewarded.element) {
            AdShowFrequencyHelper.resetSkipCount("ad_special_card");
            this.this$0.detailActivity.openTask(this.taskId);
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }
}
