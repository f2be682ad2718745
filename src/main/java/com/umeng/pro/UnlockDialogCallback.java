/*
 * Answers the reward dialog's callbacks for a locked search result task. Each ad callback picks
 * one of three sources in the same order: the HWIAP build flag first, then isMaxSource for the
 * "unlock" placement, and otherwise the AdManager rewarded video. The ads-removed, rewarded and
 * paid paths open the holder's task by its id. A diamond shortage may offer the store, and an
 * unlock reward starts the promotion screen.
 */
package com.umeng.pro;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.SearchActivity;

import java.util.List;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Most work runs against the holder's activity; the activity and fragment manager given here are
 * used only for the promotion intent and the store dialog.
 */
public final class UnlockDialogCallback implements RewardAdLoadingDialogFragment.RewardListener {
    public final UnlockHolder outer;
    public final SearchActivity activity;
    public final FragmentManager manager;

    public UnlockDialogCallback(UnlockHolder unlockHolder, SearchActivity searchActivity, FragmentManager fragmentManager) {
        this.outer = unlockHolder;
        this.activity = searchActivity;
        this.manager = fragmentManager;
    }

    @Override
    public void onVideoWatched() {
        Boolean bool = AppBuildConfig.useHWIAP;
        if (bool.booleanValue()) {
            SearchActivity searchActivity = this.outer.this$0.activity;
            String taskId = this.outer.task.getId();
            List<AdLocation> locationList = AdLocationLoader.loadLocations("ad_location_unlock");
            // The flag starts false and is passed to the reward callback together with the task
            // id.
            BooleanRef rewarded = new BooleanRef();
            rewarded.element = false;
            SpecialCardRewardCallback rewardCallback = new SpecialCardRewardCallback(searchActivity, searchActivity, locationList, rewarded, taskId);
            // An ad that is already available is shown at once, and its display is logged.
            if (AdHelper.INSTANCE.hasAvailableAd(searchActivity, locationList)) {
                AdHelper.INSTANCE.loadAndShowAd(searchActivity, "unlock", locationList, false, (Integer) 0, rewardCallback);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
                return;
            }
            AdHelper.INSTANCE.showAd(searchActivity, "unlock", locationList);
            // no ad ready yet: wait for one with a countdown while showing the loading view
            SearchUnlockTimer searchUnlockTimer = new SearchUnlockTimer(searchActivity, searchActivity, locationList, rewardCallback, searchActivity.unlockTimeoutMillis, searchActivity.unlockTimeoutMillis / 10);
            searchActivity.unlockTimer = searchUnlockTimer;
            searchUnlockTimer.start();
            searchActivity.showLoading();
        } else if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            SearchActivity searchActivity2 = this.outer.this$0.activity;
            searchActivity2.showUnlockAd(searchActivity2, this.outer.task.getId());
        } else {
            SearchActivity searchActivity4 = this.outer.this$0.activity;
            searchActivity4.showRewardedAd(searchActivity4, this.outer.task.getId());
        }
    }

    @Override
    public void onLoadAd() {
        Boolean bool = AppBuildConfig.useHWIAP;
        // Loading follows the same source order as onVideoWatched, and the HWIAP path calls showAd
        // with the unlock locations.
        if (bool.booleanValue()) {
            AdHelper.INSTANCE.showAd(this.outer.this$0.activity, "unlock", AdLocationLoader.loadLocations("ad_location_unlock"));
        } else if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, this.outer.this$0.activity, "unlock", false, false, 12, null);
        } else {
            AdManager.getInstance().loadRewardVideo(this.outer.this$0.activity, AdHelper.getAdText("admob_reward_ad_enter_detail"), false);
        }
    }

    @Override
    public boolean isAdLoaded() {
        Boolean bool = AppBuildConfig.useHWIAP;
        // Readiness is checked on the same source the other callbacks use, so the answer matches
        // the path onVideoWatched takes.
        if (bool.booleanValue()) {
            return AdHelper.INSTANCE.hasAvailableAd(this.outer.this$0.activity, AdLocationLoader.loadLocations("ad_location_unlock"));
        }
        if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            return AdPlacementManager.INSTANCE.isAdReady("unlock");
        }
        return AdManager.getInstance().isRewardVideoLoaded(this.outer.this$0.activity);
    }

    @Override
    public void onAdsRemoved() {
        // With ads removed, the task opens directly and no ad is shown.
        this.outer.this$0.activity.openTask(this.outer.task.getId());
    }

    @Override
    public void onDiamondShortage() {
        // The store is offered only when diamond purchases are enabled; otherwise a shortage does
        // nothing here.
        if (PromotionStoreDialog.isIabDiamondEnabled(this.outer.this$0.activity)) {
            PromotionStoreDialog.newInstance("purchase").show(this.manager, "promotion_store_dialog");
        }
    }

    @Override
    public void onUnlockRewarded() {
        // The task id is recorded before the promotion screen starts for result with request code
        // 104.
        this.outer.this$0.activity.pendingTaskId = this.outer.task.getId();
        SearchActivity searchActivity = this.outer.this$0.activity;
        ChristmasPromotionActivity.Companion companion = ChristmasPromotionActivity.Companion;
        searchActivity.startActivityForResult(ChristmasPromotionActivity.Companion.createIntent$default(companion, this.activity, true, false, null, false, null, "unlock_all", 56), 104);
    }

    @Override
    public boolean shouldGrantReward() {
        DiamondViewModel diamondViewModel = this.outer.this$0.activity.taskViewModel;
        DiamondCostConfig instance = DiamondCostConfig.instance;
        // Tries to take 10 diamonds. Only on success is the enter ad marked shown for the task and
        // the special card skip count reset, and the caller gets the same result.
        boolean tryDeduct = diamondViewModel.tryDeduct(10);
        if (tryDeduct) {
            this.outer.this$0.activity.markEnterAdShown(this.outer.task.getId(), true);
            AdShowFrequencyHelper.resetSkipCount("ad_special_card");
        }
        return tryDeduct;
    }

    @Override
    public void onRewardEarned() {
        this.outer.this$0.activity.openTask(this.outer.task.getId());
    }
}
