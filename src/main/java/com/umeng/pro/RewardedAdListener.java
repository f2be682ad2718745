/*
 * Reacts to rewarded ad events for a PromotionStoreDialog and one reward slot. onUserEarnedReward
 * marks a reward as pending and grants the slot through the dialog's view model;
 * onRewardedAdClosed then resets the hint ad, restores the ready state and, only when a reward is
 * pending, clears the flag, sets isPromoShown and shows the added diamond count before calling
 * showHintRewardAd.
 */
package com.umeng.pro;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdListener extends RewardedAdCallback {
    public final PromotionStoreDialog controller;
    public final int rewardSlot;

    public RewardedAdListener(PromotionStoreDialog promotionStoreDialog, int i) {
        this.controller = promotionStoreDialog;
        this.rewardSlot = i;
    }

    @Override
    public void onRewardedAdOpened() {
    }

    @Override
    public void onRewardedAdClosed() {
        HintRewardedAdManager.instance.resetAd("hint");
        PromotionStoreDialog.showAdReadyState(this.controller);
        PromotionStoreDialog promotionStoreDialog = this.controller;
        // If the ad closes without an earned reward, isAdPending is still false, so no diamond
        // count is shown.
        if (promotionStoreDialog.isAdPending) {
            promotionStoreDialog.isPromoShown = true;
            promotionStoreDialog.isAdPending = false;
            PromotionStoreDialog.showAddedDiamondCount(promotionStoreDialog, this.rewardSlot);
        }
        this.controller.showHintRewardAd();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Intrinsics.checkParameterIsNotNull(rewardItem, "reward");
        PromotionStoreDialog promotionStoreDialog = this.controller;
        promotionStoreDialog.isAdPending = true;
        DiamondViewModel diamondViewModel = PromotionStoreDialog.getDiamondViewModel(promotionStoreDialog);
        diamondViewModel.grantReward(this.rewardSlot);
    }

    @Override
    public void onRewardedAdFailedToShow(int i) {
    }
}
