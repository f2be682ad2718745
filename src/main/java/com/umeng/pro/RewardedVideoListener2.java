/*
 * Handles rewarded-video events for the hint store. When an ad loads, it is shown at the hint
 * placement and the show is logged. onRewarded sets the hint count, tells the activity and marks
 * the reward as pending. onRewardedVideoAdClosed acts on that pending reward: for activities that
 * expect an immediate result, it returns the merchandise to the caller with RESULT_OK and
 * finishes.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class RewardedVideoListener2 implements RewardedVideoAdListener {

    public final HintStoreBaseActivity activity;
    public final RewardInfo product;

    public RewardedVideoListener2(HintStoreBaseActivity activity, RewardInfo product) {
        this.activity = activity;
        this.product = product;
    }


    @Override
    public void onRewardedVideoAdLoaded() {
        AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "hint", true, null, 4, null);
        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_HintStore_show", null, 2);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        activity.dismissAdLoading();
        // The flag is cleared first, so a repeated close cannot deliver the reward twice, and a
        // close without a reward does nothing beyond dismissing the loading view.
        if (activity.rewardPending) {
            activity.rewardPending = false;
            // Other activities stay open; for them the hint count changed in onRewarded is the
            // only effect.
            if (activity.isImmediateResult()) {
                Intent intent = new Intent();
                intent.putExtra("make_reward", true);
                intent.putExtra("merchandise_info", product.merchandise);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The RewardItem is not read; MIN_HINT_COUNT is passed both to the view model and to the
        // activity.
        activity.rewardPending = true;
        HintRewardViewModel hintRewardViewModel = activity.getHintRewardViewModel();
        hintRewardViewModel.updateHintCount(HintRewardManager.MIN_HINT_COUNT);
        activity.onHintCountChanged(HintRewardManager.MIN_HINT_COUNT);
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
