/*
 * Rewarded-video listener for a painting task activity's hint that logs analytics events for load,
 * start, reward and close. onRewarded sets the activity's hintShown flag and grants the hint for
 * the stored index. The close callback hides the loading view, requests another reward video and,
 * if the flag is set, clears it, sets rewarded and schedules the hint task. The opened, completed
 * and left-application callbacks are empty.
 */
package com.umeng.pro;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norsalix.art.activity.PaintingTaskActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HintRewardListener implements RewardedVideoAdListener {
    public final PaintingTaskActivity activity;
    public final PaintingTaskActivity context;
    public final int hintIndex;

    public HintRewardListener(PaintingTaskActivity paintingTaskActivity, PaintingTaskActivity paintingTaskActivity2, int i) {
        this.activity = paintingTaskActivity;
        this.context = paintingTaskActivity2;
        this.hintIndex = i;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Intrinsics.checkParameterIsNotNull(rewardItem, "rewardItem");
        this.activity.hintShown = true;
        PaintingTaskActivity.getHintRewardViewModel(this.activity).grantHint(this.hintIndex);
        AnalyticsReporter.Companion.logEvent("RV_Hint_Finish", EventHelper.bundleOf("adType", "admob"));
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
        AnalyticsReporter.Companion.logEvent("RV_Hint_Show", EventHelper.bundleOf("adType", "admob"));
    }

    @Override
    public void onRewardedVideoAdClosed() {
        PaintingTaskActivity.hideLoadingView(this.activity);
        // The next video is requested on every close, rewarded or not, so it can be ready for the
        // next hint request.
        AdManager.getInstance().loadRewardVideo(this.context, AdHelper.getAdText("admob_reward_ad_get_hint"), true);
        // hintShown is set only in onRewarded, so this branch separates a finished view from an
        // early close; clearing the flag keeps the next close from reusing it.
        if (this.activity.hintShown) {
            this.activity.rewarded = true;
            this.activity.hintShown = false;
            PaintingTaskActivity.scheduleHintTask(this.activity, this.hintIndex);
            AnalyticsReporter.Companion.logEvent("RV_Hint_Close_Rewarded", EventHelper.bundleOf("adType", "admob"));
            return;
        }
        AnalyticsReporter.Companion.logEvent("RV_Hint_Close_No_Rewarded", EventHelper.bundleOf("adType", "admob"));
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Load outcomes are logged through logFirebaseEvent, while every other event in this
        // listener goes through logEvent.
        AnalyticsReporter.Companion.logFirebaseEvent("RV_Hint_Request", EventHelper.bundleOf("result", "fail", "adType", "admob"));
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        AnalyticsReporter.Companion.logFirebaseEvent("RV_Hint_Request", EventHelper.bundleOf("result", "success", "adType", "admob"));
    }
}
