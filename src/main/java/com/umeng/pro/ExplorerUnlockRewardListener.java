/*
 * Loading and readiness both pick between AdPlacementManager and AdManager by whether the "unlock"
 * source is Max. shouldGrantReward spends 10 diamonds through the fragment's DiamondViewModel. On
 * success it calls owner.a with the picture id and resets the "ad_special_card" skip count. A
 * missing view model or a short balance grants nothing. A reward or an ad-free account opens the
 * picture through ModuleExplorerFragment.openTask.
 */
package com.umeng.pro;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The explorer's watch-an-ad-to-unlock dialog callbacks for one picture: a reward, an ad-free
 * account or ten diamonds open it; the premium offer opens it on return (request 103).
 */
public final class ExplorerUnlockRewardListener implements RewardAdLoadingDialogFragment.RewardListener {
    public final ModuleExplorerFragment.c owner;
    public final FragmentActivity activity;
    public final PaintingTaskBrief brief;
    public final FragmentManager manager;

    public ExplorerUnlockRewardListener(ModuleExplorerFragment.c owner, FragmentActivity activity, PaintingTaskBrief brief, FragmentManager manager) {
        this.owner = owner;
        this.activity = activity;
        this.brief = brief;
        this.manager = manager;
    }

    @Override
    public void onLoadAd() {
        if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity, "unlock", false, false, 12, null);
        } else {
            AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_enter_detail"), false);
        }
    }

    @Override
    public boolean isAdLoaded() {
        if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            return AdPlacementManager.INSTANCE.isAdReady("unlock");
        }
        return AdManager.getInstance().isRewardVideoLoaded(activity);
    }

    @Override
    public boolean shouldGrantReward() {
        DiamondViewModel diamonds = owner.getFragment().h_3;
        // tryDeduct checks and spends under one lock, so false leaves the balance untouched and
        // nothing is granted.
        if (diamonds == null || !diamonds.tryDeduct(10)) {
            return false;
        }
        owner.a(brief.getId(), true);
        AdShowFrequencyHelper.resetSkipCount("ad_special_card");
        return true;
    }

    @Override
    public void onRewardEarned() {
        ModuleExplorerFragment.openTask(owner.getFragment(), brief.getId());
    }

    @Override
    public void onVideoWatched() {
        // The same Max source check as onLoadAd decides which of owner's two methods gets the
        // watched video.
        if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            owner.a(activity, brief.getId());
        } else {
            owner.b(activity, brief.getId());
        }
    }

    @Override
    public void onUnlockRewarded() {
        ModuleExplorerFragment fragment = owner.getFragment();
        // The picture id is stored on the fragment; this listener keeps nothing across the result
        // for request 103.
        fragment.u = brief.getId();
        fragment.startActivityForResult(ChristmasPromotionActivity.Companion.createIntent(
                activity, true, false, null, false, null, "unlock_all"), 103);
    }

    @Override
    public void onDiamondShortage() {
        // When diamond purchases are disabled, a diamond shortage shows nothing.
        if (PromotionStoreDialog.isIabDiamondEnabled(activity)) {
            PromotionStoreDialog.newInstance("purchase").show(manager, "promotion_store_dialog");
        }
    }

    @Override
    public void onAdsRemoved() {
        ModuleExplorerFragment.openTask(owner.getFragment(), brief.getId());
    }
}
