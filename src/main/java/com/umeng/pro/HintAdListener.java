/*
 * Handles a rewarded video shown for hints in the promotion store dialog. Reward and close arrive
 * as separate callbacks. onRewarded only grants the reward and sets the dialog's isAdPending flag,
 * and onRewardedVideoAdClosed reads that flag to decide whether to show the added diamonds. Load
 * results, starts and closes are logged as analytics events tagged with the admob ad type.
 */
package com.umeng.pro;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hint Ad实现
 */
public final class HintAdListener implements RewardedVideoAdListener {
    public final PromotionStoreDialog owner;
    public final FragmentActivity activity;
    public final int hintType;

    public HintAdListener(PromotionStoreDialog promotionStoreDialog, FragmentActivity fragmentActivity, int hintTypeParam) {
        owner = promotionStoreDialog;
        activity = fragmentActivity;
        hintType = hintTypeParam;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        // This is set before the reward is granted so that the later close callback knows the
        // video earned a reward.
        owner.isAdPending = true;
        PromotionStoreDialog.getDiamondViewModel(owner).grantReward(hintType);
        AnalyticsReporter.Companion.logEvent("RV_Hint_Finish", EventHelper.bundleOf("adType", "admob"));
    }

    @Override
    public void onRewardedVideoAdClosed() {
        PromotionStoreDialog.showAdReadyState(owner);
        // Restores the ready state and requests the next hint video at once, whether or not this
        // video paid out.
        AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_get_hint"), false);
        if (owner.isAdPending) {
            owner.isPromoShown = true;
            // Cleared so that a later close without a reward is not counted as rewarded.
            owner.isAdPending = false;
            PromotionStoreDialog.showAddedDiamondCount(owner, hintType);
            AnalyticsReporter.Companion.logEvent("RV_Hint_Close_Rewarded", EventHelper.bundleOf("adType", "admob"));
        } else {
            AnalyticsReporter.Companion.logEvent("RV_Hint_Close_No_Rewarded", EventHelper.bundleOf("adType", "admob"));
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Load failure and load success log the same event name and are told apart by the result
        // value.
        AnalyticsReporter.Companion.logEvent("RV_Hint_Request", EventHelper.bundleOf("result", "fail", "adType", "admob"));
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        AnalyticsReporter.Companion.logEvent("RV_Hint_Request", EventHelper.bundleOf("result", "success", "adType", "admob"));
    }

    @Override
    public void onRewardedVideoStarted() {
        AnalyticsReporter.Companion.logEvent("RV_Hint_Show", EventHelper.bundleOf("adType", "admob"));
    }

    // Invoked when the user tapped the Rewarded Video and launched the browser to an ad destination URL.
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoCompleted() {
    }

}
