/*
 * Connects the RewardAdLoadingDialogFragment unlock dialog to this activity for a single task
 * brief. The dialog calls back to ask whether an ad is loaded, to load or play one, or to pay from
 * DiamondViewModel. Each ad call branches on isMaxSource("unlock") between AdPlacementManager and
 * AdManager, which is the same split onItemClicked uses. Rewarded, ads-removed and paid outcomes
 * all end in openTask for the brief's id. onUnlockRewarded reaches openTask only after the
 * promotion screen returns through onActivityResult.
 */
package com.norsalix.art.activity;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.model.PaintingTaskBrief;
import com.umeng.pro.AdHelper;
import com.umeng.pro.AdManager;
import com.umeng.pro.AdPlacementManager;
import com.umeng.pro.AdLoadHelper;
import com.umeng.pro.AdShowFrequencyHelper;
import com.umeng.pro.DiamondViewModel;
import com.umeng.pro.PromotionStoreDialog;
import com.umeng.pro.RewardAdLoadingDialogFragment;

public final class DailyDetailActivity$TaskItemListener$UnlockDialogListener implements RewardAdLoadingDialogFragment.RewardListener {
    public final PaintingTaskBrief brief;
    public final FragmentManager manager;
    public final DailyDetailActivity$TaskItemListener outer;

    public DailyDetailActivity$TaskItemListener$UnlockDialogListener(DailyDetailActivity$TaskItemListener dailyDetailActivity$TaskItemListener, PaintingTaskBrief paintingTaskBrief, FragmentManager fragmentManager) {
        this.outer = dailyDetailActivity$TaskItemListener;
        this.brief = paintingTaskBrief;
        this.manager = fragmentManager;
    }

    @Override
    public void onAdsRemoved() {
        this.outer.detailActivity.openTask(this.brief.getId());
    }

    @Override
    public void onDiamondShortage() {
        // Without the in-app diamond purchase option nothing is shown, so the shortage ends
        // silently.
        if (PromotionStoreDialog.isIabDiamondEnabled(this.outer.detailActivity)) {
            PromotionStoreDialog dialog = PromotionStoreDialog.newInstance("purchase");
            dialog.show(this.manager, "promotion_store_dialog");
        }
    }

    @Override
    public void onLoadAd() {
        if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, this.outer.detailActivity, "unlock", false, false, 12, null);
        } else {
            AdManager.getInstance().loadRewardVideo(this.outer.detailActivity, AdHelper.getAdText("admob_reward_ad_enter_detail"), false);
        }
    }

    @Override
    public void onRewardEarned() {
        this.outer.detailActivity.openTask(this.brief.getId());
    }

    @Override
    public boolean shouldGrantReward() {
        DiamondViewModel paintingTaskViewModel = this.outer.detailActivity.diamondViewModel;
        // tryDeduct(10) reports whether the deduction happened; only then is the unlock recorded,
        // and the result is returned to the dialog.
        boolean spent = paintingTaskViewModel.tryDeduct(10);
        if (spent) {
            // Passing true makes recordShownTask store the id even when enterAdOncePerTask is off,
            // so a paid unlock is remembered under either setting.
            this.outer.recordShownTask(this.brief.getId(), true);
            AdShowFrequencyHelper.resetSkipCount("ad_special_card");
        }
        return spent;
    }

    @Override
    public void onVideoWatched() {
        if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            // Hands off to the same show-or-wait flows that onItemClicked uses when no dialog is
            // involved.
            this.outer.showRewardUnlock(this.outer.detailActivity, this.brief.getId());
        } else {
            this.outer.showAdmobUnlock(this.outer.detailActivity, this.brief.getId());
        }
    }

    @Override
    public boolean isAdLoaded() {
        if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            return AdPlacementManager.INSTANCE.isAdReady("unlock");
        }
        return AdManager.getInstance().isRewardVideoLoaded(this.outer.detailActivity);
    }

    @Override
    public void onUnlockRewarded() {
        // The id is parked so that onActivityResult can open the task when request code 102 comes
        // back with RESULT_OK.
        this.outer.detailActivity.pendingTaskId = this.brief.getId();
        DailyDetailActivity dailyDetailActivity = this.outer.detailActivity;
        Intent createIntent = ChristmasPromotionActivity.Companion.createIntent$default(ChristmasPromotionActivity.Companion, dailyDetailActivity, true, false, null, false, null, "unlock_all", 56);
        dailyDetailActivity.startActivityForResult(createIntent, 102);
    }
}
