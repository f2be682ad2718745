/*
 * Rewarded-video listener for a promotion store dialog that acts only on the reward and close
 * callbacks; the other callbacks are empty. onRewarded sets the dialog's isAdPending flag and
 * grants the reward for the stored position. The close callback first calls showAdReadyState, then
 * checks the flag. The shared flag is how the close callback tells a rewarded view from a view
 * closed early.
 */
package com.umeng.pro;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class ClaimRewardListener implements RewardedVideoAdListener {
    public final PromotionStoreDialog fragment;
    public final int position;

    public ClaimRewardListener(PromotionStoreDialog promotionStoreDialog, int i) {
        this.fragment = promotionStoreDialog;
        this.position = i;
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

    @Override
    public void onRewardedVideoAdClosed() {
        PromotionStoreDialog.showAdReadyState(this.fragment);
        PromotionStoreDialog promotionStoreDialog = this.fragment;
        // The flag is set only by onRewarded and is cleared here, so the diamond count is shown
        // once per rewarded view and never after an early close.
        if (promotionStoreDialog.isAdPending) {
            promotionStoreDialog.isPromoShown = true;
            promotionStoreDialog.isAdPending = false;
            PromotionStoreDialog.showAddedDiamondCount(promotionStoreDialog, this.position);
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Intrinsics.checkParameterIsNotNull(rewardItem, "rewardItem");
        this.fragment.isAdPending = true;
        PromotionStoreDialog.getDiamondViewModel(this.fragment).grantReward(this.position);
    }
}
