/*
 * The reward and the close arrive as separate callbacks. onRewarded only records the reward and
 * doubles the shared total, and onRewardedVideoAdClosed turns that record into a claimed reward,
 * so the coins fly only after the reward was earned. The remaining callbacks do nothing.
 */
package com.umeng.pro;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norsalix.art.activity.CoinBonusActivity;

/**
 * Forwards the "coin_bonus" placement's rewarded-video events to CoinBonusActivity, like
 * CoinBonusRewardListener does for the other ad path: a reward doubles the total, and the close
 * after it flies the coins.
 */
public final class CoinBonusRewardedVideoListener implements RewardedVideoAdListener {
    public final CoinBonusActivity activity;

    public CoinBonusRewardedVideoListener(CoinBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Read and cleared by onRewardedVideoAdClosed; without it, the close could not tell
        // whether the video earned the reward.
        activity.rewardedByAd = true;
        // rewardTotal is static, so the doubling is shared across instances; for example, 50
        // becomes 100.
        CoinBonusActivity.rewardTotal *= 2;
        AnalyticsReporter.logEvent("RV_Coin_Bonus_Finish", EventHelper.bundleOf("adType", "max"));
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The loading indicator is hidden on every close, whether rewarded or not.
        CoinBonusActivity.hideLoadingAd(activity);
        if (activity.rewardedByAd) {
            activity.rewardClaimed = true;
            // Cleared so that a later close without a new reward does not fly the coins again.
            activity.rewardedByAd = false;
            CoinBonusActivity.showCoinFlyAnimation(activity, true);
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
