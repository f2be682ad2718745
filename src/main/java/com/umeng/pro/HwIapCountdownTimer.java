/*
 * Polls AdHelper once per countDownInterval while the activity's resumed flag stays true, and
 * shows the ad through the same "hint" call with the shared HwIapRewardCallback in both onTick and
 * onFinish. Every path that ends the wait hides the loading view.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.os.CountDownTimer;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/**
 * Waits for the daily-quest reward screen's rewarded ad on the network path: the first tick that
 * finds one shows it with the callback; at the end it shows it or says that none is ready.
 */
public final class HwIapCountdownTimer extends CountDownTimer {
    public final DiamondRewardFinishActivity activity;
    public final HwIapRewardCallback callback;

    public HwIapCountdownTimer(DiamondRewardFinishActivity activity, HwIapRewardCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // When a tick finds the screen no longer in the foreground, it hides the loading view and
        // cancels the timer, so onFinish never runs and no ad or toast appears.
        if (!activity.resumed) {
            DiamondRewardFinishActivity.access$hideLoadingAd(activity);
            cancel();
            return;
        }
        if (AdHelper.INSTANCE.hasAvailableAd(activity, DiamondRewardFinishActivity.adLocations)) {
            AdHelper.INSTANCE.loadAndShowAd(activity, "hint", DiamondRewardFinishActivity.adLocations, false, 0, callback);
            DiamondRewardFinishActivity.access$hideLoadingAd(activity);
            // Cancelling right after the show stops later ticks and onFinish, so the ad is
            // requested once.
            cancel();
        }
    }

    @Override
    public void onFinish() {
        // The loading view is hidden first, whether or not the screen is still resumed.
        DiamondRewardFinishActivity.access$hideLoadingAd(activity);
        if (!activity.resumed) {
            return;
        }
        if (AdHelper.INSTANCE.hasAvailableAd(activity, DiamondRewardFinishActivity.adLocations)) {
            AdHelper.INSTANCE.loadAndShowAd(activity, "hint", DiamondRewardFinishActivity.adLocations, false, 0, callback);
        } else {
            ToastHelper.INSTANCE.makeText(activity, R.string.toast_reward_ad_not_ready, Toast.LENGTH_SHORT).show();
            AnalyticsReporter.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
        }
    }
}
