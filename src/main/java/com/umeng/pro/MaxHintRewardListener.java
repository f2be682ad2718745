package com.umeng.pro;

import android.content.Intent;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * The hint store's rewarded-video listener: a reward grants the store's hint at once, and the
 * close that follows it hands make_reward and merchandise_info back when the store was opened for
 * an immediate result (as showSpecialCardReward does on the HWIAP path).
 */
public final class MaxHintRewardListener implements RewardedVideoAdListener {
    public final HintStoreBaseActivity activity;
    public final RewardInfo reward;

    public MaxHintRewardListener(HintStoreBaseActivity activity, RewardInfo reward) {
        this.activity = activity;
        this.reward = reward;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        activity.rewardPending = true;
        activity.getHintRewardViewModel().updateHintCount(HintRewardManager.MIN_HINT_COUNT);
        activity.onHintCountChanged(HintRewardManager.MIN_HINT_COUNT);
        AnalyticsReporter.Companion.logEvent("RV_Hint_Finish", EventHelper.bundleOf("adType", "hint_store"));
    }

    @Override
    public void onRewardedVideoAdClosed() {
        activity.dismissAdLoading();
        if (activity.rewardPending) {
            activity.rewardPending = false;
            if (activity.isImmediateResult()) {
                Intent intent = new Intent();
                intent.putExtra("make_reward", true);
                intent.putExtra("merchandise_info", reward.merchandise);
                activity.setResult(HintStoreBaseActivity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
        AnalyticsReporter.Companion.logEvent("RV_Hint_Show", EventHelper.bundleOf("adType", "hint_store"));
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
