/*
 * Bridges the hint store's rewarded-video callbacks to the activity and to analytics. Every event
 * is logged with adType admob. A reward sets rewardPending and grants
 * HintRewardManager.MIN_HINT_COUNT hints. The close callback uses that flag to choose between the
 * rewarded and unrewarded paths. A successful load resets the ad_hint skip count.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class HintRewardAdListener implements RewardedVideoAdListener {

    public final HintStoreBaseActivity activity;
    public final RewardInfo rewardInfo;

    public HintRewardAdListener(HintStoreBaseActivity activity, RewardInfo rewardInfo) {
        this.activity = activity;
        this.rewardInfo = rewardInfo;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // This flag is what lets the close callback tell a rewarded close from an unrewarded one.
        activity.rewardPending = true;
        // The view model and the activity's display are both updated with the same count.
        activity.getHintRewardViewModel().rewardHints(HintRewardManager.MIN_HINT_COUNT);
        activity.onHintCountChanged(HintRewardManager.MIN_HINT_COUNT);
        AnalyticsReporter.Companion.logEvent("RV_Hint_Finish", EventHelper.bundleOf("adType", "admob"));
    }

    @Override
    public void onRewardedVideoAdClosed() {
        activity.dismissAdLoading();
        if (activity.rewardPending) {
            // The flag is cleared so that a later close without a reward is logged as unrewarded.
            activity.rewardPending = false;
            // Only in immediate-result mode does the activity return RESULT_OK, with make_reward
            // set to true and the merchandise, and then finish. Otherwise it stays open.
            if (activity.isImmediateResult()) {
                Intent data = new Intent();
                data.putExtra("make_reward", true);
                data.putExtra("merchandise_info", rewardInfo.merchandise);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
            AnalyticsReporter.Companion.logEvent("RV_Hint_Close_Rewarded", EventHelper.bundleOf("adType", "admob"));
        } else {
            AnalyticsReporter.Companion.logEvent("RV_Hint_Close_No_Rewarded", EventHelper.bundleOf("adType", "admob"));
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        AnalyticsReporter.Companion.logEvent("RV_Hint_Request",
                EventHelper.bundleOf("result", "fail", "adType", "admob"));
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
        AnalyticsReporter.Companion.logEvent("RV_Hint_Show", EventHelper.bundleOf("adType", "admob"));
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A loaded ad resets the ad_hint skip counter kept by AdShowFrequencyHelper.
        AdShowFrequencyHelper.resetSkipCount("ad_hint");
        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_HintStore_show", null, 2);
        AnalyticsReporter.Companion.logEvent("RV_Hint_Request",
                EventHelper.bundleOf("result", "success", "adType", "admob"));
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
