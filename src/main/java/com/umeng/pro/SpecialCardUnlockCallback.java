/*
 * Drives the unlock of one special painting task from the reward dialog. It holds the daily
 * callback, the activity, the task and a FragmentManager. The dialog calls back to check or load
 * an ad, to spend diamonds, to play a rewarded video, or to open the task once access is granted.
 * Each ad step picks one of three routes. The useHWIAP flag selects AdHelper with locations from
 * "ad_location_unlock". A Max source for "unlock" selects AdPlacementManager. Otherwise the code
 * falls back to AdHelper.
 */
package com.umeng.pro;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class SpecialCardUnlockCallback implements RewardAdLoadingDialogFragment.RewardListener {
    /**
     * Gives access to the daily fragment, its timeout and saveShownTaskId; most steps reach the
     * fragment through it.
     */
    public final DailyTaskCallback callback;
    public final FragmentActivity activity;
    public final PaintingTaskBrief task;
    public final FragmentManager fragmentManager;

    public SpecialCardUnlockCallback(DailyTaskCallback dailyTaskCallback, FragmentActivity fragmentActivity, PaintingTaskBrief paintingTaskBrief, FragmentManager fragmentManager) {
        this.callback = dailyTaskCallback;
        this.activity = fragmentActivity;
        this.task = paintingTaskBrief;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onAdsRemoved() {
        // Without ads the task opens at once, with no diamonds or video.
        this.callback.fragment.openTask(this.task);
    }

    @Override
    public void onDiamondShortage() {
        // Offers the store only when diamond purchases are enabled; otherwise a shortage does
        // nothing here.
        if (PromotionStoreDialog.isIabDiamondEnabled(this.activity)) {
            PromotionStoreDialog.newInstance("purchase").show(this.fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public void onUnlockRewarded() {
        // Skipped when the fragment is no longer attached, since it could not start an activity.
        if (this.callback.fragment.isAdded()) {
            DailyLegacyFragment dailyFragment2 = this.callback.fragment;
            dailyFragment2.pendingTask = this.task;
            // Records the task as pending on the fragment, then starts the promotion activity for
            // result with request code 102 and the "unlock_all" source.
            dailyFragment2.startActivityForResult(ChristmasPromotionActivity.Companion.createIntent$default(ChristmasPromotionActivity.Companion, this.activity, true, false,
                    null, false, null, "unlock_all", 56), 102);
        }
    }

    @Override
    public boolean isAdLoaded() {
        boolean z;
        // The first and third branches run the same AdHelper check, so only a Max source uses a
        // different readiness test.
        Boolean bool = AppBuildConfig.useHWIAP;
        Intrinsics.checkNotNullExpressionValue(bool, "BuildConfig.useHWIAP");
        if (bool.booleanValue()) {
            AdHelper adManager = AdHelper.INSTANCE;
            FragmentActivity fragmentActivity = this.activity;
            z = adManager.hasAvailableAd(fragmentActivity, AdLocationLoader.loadLocations("ad_location_unlock"));
        } else if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            z = AdPlacementManager.INSTANCE.isAdReady("unlock");
        } else {
            AdHelper adManager2 = AdHelper.INSTANCE;
            FragmentActivity fragmentActivity2 = this.activity;
            z = adManager2.hasAvailableAd(fragmentActivity2, AdLocationLoader.loadLocations("ad_location_unlock"));
        }
        return z;
    }

    @Override
    public void onLoadAd() {
        // Same route choice as isAdLoaded; the Max route only preloads, while the other routes
        // call showAd.
        Boolean bool = AppBuildConfig.useHWIAP;
        Intrinsics.checkNotNullExpressionValue(bool, "BuildConfig.useHWIAP");
        if (bool.booleanValue()) {
            AdHelper adManager = AdHelper.INSTANCE;
            FragmentActivity fragmentActivity = this.activity;
            adManager.showAd(fragmentActivity, "unlock", AdLocationLoader.loadLocations("ad_location_unlock"));
        } else if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, this.activity, "unlock", false, false, 12, null);
        } else {
            AdHelper adManager2 = AdHelper.INSTANCE;
            FragmentActivity fragmentActivity2 = this.activity;
            adManager2.showAd(fragmentActivity2, "unlock", AdLocationLoader.loadLocations("ad_location_unlock"));
        }
    }

    @Override
    public void onRewardEarned() {
        // A reward from the dialog's own ad flow opens the task directly.
        this.callback.fragment.openTask(this.task);
    }

    @Override
    public boolean shouldGrantReward() {
        boolean canAfford;
        // A null view model raises UninitializedPropertyAccessException instead of returning
        // false.
        DiamondViewModel diamondViewModel = this.callback.fragment.activityViewModel;
        if (diamondViewModel != null) {
            // Costs 10 diamonds. On failure nothing is saved and false is returned, for example
            // when the balance is below 10.
            canAfford = diamondViewModel.tryDeduct(10);
            if (canAfford) {
                // This diamond path passes true to saveShownTaskId; the rewarded-ad paths below
                // pass false.
                this.callback.saveShownTaskId(this.task.getId(), true);
                AdShowFrequencyHelper.resetSkipCount("ad_special_card");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
            throw null;
        }
        return canAfford;
    }

    @Override
    public void onVideoWatched() {
        // Plays a rewarded video on the chosen route. It shows the ad at once when one is ready.
        // Otherwise it requests one, starts a timer on the fragment and shows the loading
        // indicator.
        Boolean bool = AppBuildConfig.useHWIAP;
        Intrinsics.checkNotNullExpressionValue(bool, "BuildConfig.useHWIAP");
        if (bool.booleanValue()) {
            DailyTaskCallback dailyTaskCallback = this.callback;
            FragmentActivity fragmentActivity = this.activity;
            PaintingTaskBrief paintingTaskBrief = this.task;
            if (dailyTaskCallback != null) {
                Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
                Intrinsics.checkNotNullParameter(paintingTaskBrief, "task");
                List<AdLocation> adLocations = AdLocationLoader.loadLocations("ad_location_unlock");
                // A mutable flag shared with the listener, starting false, so the listener and
                // later callbacks see the same value.
                BooleanRef booleanRef = new BooleanRef();
                booleanRef.element = false;
                String id = paintingTaskBrief.getId();
                HwRewardedAdListener hwRewardedAdListener = new HwRewardedAdListener(dailyTaskCallback, fragmentActivity, adLocations, booleanRef, paintingTaskBrief, id);
                // A ready ad is shown right away with the listener attached, and only this
                // immediate path logs the show event.
                if (AdHelper.INSTANCE.hasAvailableAd(fragmentActivity, adLocations)) {
                    AdHelper.INSTANCE.loadAndShowAd(fragmentActivity, "unlock", adLocations, false, Integer.valueOf(0), hwRewardedAdListener);
                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
                    return;
                }
                // No ad yet: this requests one, then the timer below watches for it.
                AdHelper.INSTANCE.showAd(fragmentActivity, "unlock", adLocations);
                long j = dailyTaskCallback.timeout;
                // Waits for the ad to load, ticking every tenth of the timeout
                dailyTaskCallback.fragment.countDownTimer = new HwRewardVideoTimer(dailyTaskCallback, fragmentActivity, adLocations, hwRewardedAdListener, j, j / ((long) 10));
                // The timer is stored in the fragment's countDownTimer field before it is started.
                CountDownTimer countDownTimer = dailyTaskCallback.fragment.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                // Shows the loading indicator while the timer runs.
                DailyLegacyFragment.setLoadingAdVisible(dailyTaskCallback.fragment, true);
                return;
            }
            // A null callback reaches this throw null, which raises NullPointerException.
            throw null;
        } else if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            DailyTaskCallback dailyTaskCallback = this.callback;
            FragmentActivity fragmentActivity = this.activity;
            PaintingTaskBrief paintingTaskBrief = this.task;
            if (dailyTaskCallback != null) {
                Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
                Intrinsics.checkNotNullParameter(paintingTaskBrief, "task");
                BooleanRef booleanRef = new BooleanRef();
                booleanRef.element = false;
                // Tied to the same task and shared flag as in the HW route, but registered on the
                // placement manager instead of being passed to a show call.
                SpecialCardRewardedVideoListener rewardedAdListener2 = new SpecialCardRewardedVideoListener(dailyTaskCallback, booleanRef, paintingTaskBrief);
                // A ready placement gets its listener registered before it is shown, so the reward
                // reaches this task.
                if (AdPlacementManager.INSTANCE.isAdReady("unlock")) {
                    AdPlacementManager adPlacementManager = AdPlacementManager.INSTANCE;
                    Intrinsics.checkNotNullParameter("unlock", "place");
                    Intrinsics.checkNotNullParameter(rewardedAdListener2, "listener");
                    adPlacementManager.setRewardedListener("unlock", rewardedAdListener2, true);
                    AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null);
                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
                    return;
                }
                // The listener is registered even while the ad is still loading, so it is already
                // in place when the ad later shows.
                AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, fragmentActivity, "unlock", false, false, 12, null);
                AdPlacementManager adPlacementManager2 = AdPlacementManager.INSTANCE;
                Intrinsics.checkNotNullParameter("unlock", "place");
                Intrinsics.checkNotNullParameter(rewardedAdListener2, "listener");
                adPlacementManager2.setRewardedListener("unlock", rewardedAdListener2, true);
                long j = dailyTaskCallback.timeout;
                // With a timeout of 8000 ms, the timer runs 8000 ms with a tick every 800 ms.
                dailyTaskCallback.fragment.countDownTimer = new RewardVideoTimer(dailyTaskCallback, fragmentActivity, j, j / ((long) 10));
                CountDownTimer countDownTimer = dailyTaskCallback.fragment.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                DailyLegacyFragment.setLoadingAdVisible(dailyTaskCallback.fragment, true);
                return;
            }
            throw null;
        } else {
            // Fallback route: one loadAndShowAd call with an inline callback, and no timer or
            // loading indicator started here.
            AdHelper adManager = AdHelper.INSTANCE;
            FragmentActivity fragmentActivity2 = this.activity;
            adManager.loadAndShowAd(fragmentActivity2, "unlock", AdLocationLoader.loadLocations("ad_location_unlock"), false, null, new AdManager.AdCallback() {
                // Only onRewarded sets this flag. onAdClosed opens the task only if a reward came
                // first, so closing the ad early unlocks nothing.
                public boolean rewarded;

                @Override
                public void onRewarded(int i, String str) {
                    this.rewarded = true;
                    // Saves the task as shown as soon as the reward arrives, before the ad closes.
                    SpecialCardUnlockCallback.this.callback.saveShownTaskId(SpecialCardUnlockCallback.this.task.getId(), false);
                }

                @Override
                public void onAdClosed() {
                    // The loading indicator is hidden on every close, rewarded or not.
                    DailyLegacyFragment.setLoadingAdVisible(SpecialCardUnlockCallback.this.callback.fragment, false);
                    if (this.rewarded) {
                        AdShowFrequencyHelper.resetSkipCount("ad_special_card");
                        SpecialCardUnlockCallback.this.callback.fragment.openTask(SpecialCardUnlockCallback.this.task);
                    }
                }
            });
        }
    }
}
