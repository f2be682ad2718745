package com.umeng.pro;

import android.app.Activity;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * The diamond store's AdMob rewarded-video listener: the reward and the close go to the dialog as
 * on the other ad paths (ClaimRewardListener), and after the close the next hint video is loaded
 * for the activity, as the painting screen's hint listener does.
 */
public final class AdmobListenerHolder implements RewardedVideoAdListener {
    public final ClaimRewardListener rewardListener;
    public final Activity activity;

    public AdmobListenerHolder(PromotionStoreDialog dialog, Activity activity, int position) {
        this.rewardListener = new ClaimRewardListener(dialog, position);
        this.activity = activity;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        rewardListener.onRewarded(rewardItem);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        rewardListener.onRewardedVideoAdClosed();
        AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_get_hint"), true);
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
