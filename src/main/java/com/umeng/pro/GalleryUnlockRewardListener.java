/*
 * Answers the reward dialog of a gallery picture's unlock. It reports whether a reward ad is
 * ready, and loads or shows one from the source the build uses. It can also take 10 diamonds for
 * the unlock. On a reward, or when ads are removed, it opens the task. The observer held in a
 * supplies the activity, the task and the list listener that every callback acts on.
 */
package com.umeng.pro;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.ChristmasPromotionActivity;

public final class GalleryUnlockRewardListener implements RewardAdLoadingDialogFragment.RewardListener {

    public final PaintingTaskListFragment.TaskItemListener.UnlockAdObserver a;
    /**
     * b_3, c and d keep the tapped row's position, its unlock id and the fragment manager, as the
     * constructor receives them.
     */
    public final int b_3;
    public final String c;
    public final FragmentManager d;

    public GalleryUnlockRewardListener(PaintingTaskListFragment.TaskItemListener.UnlockAdObserver unlockAdObserver, int position, String unlockId, FragmentManager fragmentManager) {
        this.a = unlockAdObserver;
        this.b_3 = position;
        this.c = unlockId;
        this.d = fragmentManager;
    }

    @Override
    public void onDiamondShortage() {
        if (PromotionStoreDialog.isIabDiamondEnabled(this.a.activity)) {
            // The store dialog opens only when in-app diamond purchase is enabled.
            PromotionStoreDialog.newInstance("purchase").show(this.d, "promotion_store_dialog");
        }
    }

    @Override
    public void onUnlockRewarded() {
        // Runs only while the list fragment is attached, since startActivityForResult on a
        // fragment that is not added throws. The task, position and list key are stored on the
        // fragment before the promotion screen opens for request 102.
        if (this.a.listener.outer.isAdded()) {
            PaintingTaskListFragment.TaskItemListener.UnlockAdObserver observer = this.a;
            PaintingTaskListFragment fragment = observer.listener.outer;
            fragment.pendingTask = observer.task;
            fragment.pendingPosition = this.b_3;
            fragment.pendingListKey = this.c;
            Intent intent = ChristmasPromotionActivity.Companion.createIntent$default(ChristmasPromotionActivity.Companion, observer.activity, true, false, null, false, null, "unlock_all", 56);
            fragment.startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onVideoWatched() {
        // onVideoWatched, onLoadAd and isAdLoaded must keep the same branch order so the load check and the show call
        // pick one ad source.
        if (AppBuildConfig.chinaVersion) {
            this.a.listener.showLocationAdUnlock(this.a.activity, this.a.task);
        } else if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            this.a.listener.showPlacementAdUnlock(this.a.activity, this.a.task);
        } else {
            this.a.listener.showRewardVideoUnlock(this.a.activity, this.a.task);
        }
    }

    @Override
    public boolean shouldGrantReward() {
        // tryDeduct reports whether 10 diamonds were taken. Only then is the task marked with
        // markShownEnterAd and the special-card skip count reset, so a failed deduction grants
        // nothing.
        boolean consumed = PaintingTaskListFragment.getDiamondViewModel(this.a.listener.outer).tryDeduct(10);
        if (consumed) {
            this.a.listener.markShownEnterAd(this.a.task.getId(), true);
            AdShowFrequencyHelper.resetSkipCount("ad_special_card");
        }
        return consumed;
    }

    @Override
    public void onAdsRemoved() {
        // onAdsRemoved and onRewardEarned do the same thing.
        this.a.listener.openTaskDirect(this.a.task);
    }

    @Override
    public void onRewardEarned() {
        this.a.listener.openTaskDirect(this.a.task);
    }

    @Override
    public void onLoadAd() {
        if (AppBuildConfig.chinaVersion) {
            // The China build shows the ad at once instead of preloading it, using the locations
            // read for ad_location_unlock.
            AdHelper.INSTANCE.showAd(this.a.activity, "unlock", AdLocationLoader.loadLocations("ad_location_unlock"));
        } else if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, this.a.activity, "unlock", false, false, 12, null);
        } else {
            AdManager.getInstance().loadRewardVideo(this.a.activity, AdHelper.getAdText("admob_reward_ad_enter_detail"), false);
        }
    }

    @Override
    public boolean isAdLoaded() {
        if (AppBuildConfig.chinaVersion) {
            return AdHelper.INSTANCE.hasAvailableAd(this.a.activity, AdLocationLoader.loadLocations("ad_location_unlock"));
        }
        // Outside the China build, readiness is checked on the same source that onLoadAd loaded:
        // the Max placement or AdManager's reward video.
        return AdHelper.INSTANCE.isMaxSource("unlock") ? AdPlacementManager.INSTANCE.isAdReady("unlock") : AdManager.getInstance().isRewardVideoLoaded(this.a.activity);
    }
}
