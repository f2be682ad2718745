/*
 * Unlocks a special-card painting task through a rewarded video. onRewarded sets the shared
 * BooleanRef and saves the task's id as shown. onRewardedVideoAdClosed hides the loading
 * indicator. Only when the flag is true does it then reset the "ad_special_card" skip count and
 * open the task. The other ad callbacks do nothing.
 */
package com.umeng.pro;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class SpecialCardRewardedVideoListener implements RewardedVideoAdListener {
    public final DailyTaskCallback owner;
    /**
     * The caller owns this flag, so it must start false. If the video closes before a reward, the
     * flag stays false and the task is not opened.
     */
    public final BooleanRef rewardedFlag;
    public final PaintingTaskBrief brief;

    public SpecialCardRewardedVideoListener(DailyTaskCallback dailyTaskCallback, BooleanRef booleanRef, PaintingTaskBrief bti) {
        owner = dailyTaskCallback;
        rewardedFlag = booleanRef;
        brief = bti;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        rewardedFlag.element = true;
        owner.saveShownTaskId(brief.getId(), false);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        DailyLegacyFragment.setLoadingAdVisible(owner.fragment, false);
        if (rewardedFlag.element) {
            AdShowFrequencyHelper.resetSkipCount("ad_special_card");
            owner.fragment.openTask(brief);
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
