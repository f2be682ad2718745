/*
 * Waits for a coin-bonus ad while the countdown runs. On each tick, if the activity is resumed and
 * an ad is available for CoinBonusActivity.adLocations, it shows the ad with the listener, logs
 * the show, hides the loading indicator and cancels. onFinish always hides the loading indicator
 * first. If the activity is resumed, it then either shows an available ad or shows a not-ready
 * toast and logs an error event.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.os.CountDownTimer;

import com.norsalix.art.activity.CoinBonusActivity;

// Polls for a ready coin-bonus ad and shows it once available; when time runs out it shows the ad or reports that none is ready.
public final class CoinBonusTimer extends CountDownTimer {

    public final CoinBonusActivity activity;
    public final CoinBonusRewardListener listener;

    @Override
    public void onFinish() {
        // While the activity is paused, nothing is shown or reported.
        CoinBonusActivity.hideLoadingAd(activity);
        // Because the loading indicator is hidden before this check, it disappears even when the
        // activity is paused.
        if (!activity.resumed) return;

        // This repeats the tick's availability check one last time, in case an ad became ready
        // after the last tick.
        if (AdHelper.INSTANCE.hasAvailableAd(activity, CoinBonusActivity.adLocations)) {
            AdHelper.INSTANCE.loadAndShowAd(activity, "coin_bonus", CoinBonusActivity.adLocations, false,
                    0, listener);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion,
                    "RewardVideo_Coin_Bonus_show", null, 2);
        } else {
            ToastHelper.INSTANCE.makeText(activity, R.string.toast_video_not_ready, Toast.LENGTH_SHORT).show();
            AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
        }
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.resumed && AdHelper.INSTANCE.hasAvailableAd(activity, CoinBonusActivity.adLocations)) {
            AdHelper.INSTANCE.loadAndShowAd(activity, "coin_bonus", CoinBonusActivity.adLocations, false,
                    0, listener);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion,
                    "RewardVideo_Coin_Bonus_show", null, 2);
            CoinBonusActivity.hideLoadingAd(activity);
            // Cancelling stops later ticks and onFinish from showing the ad a second time.
            cancel();
        }
    }

    /**
     * millisInFuture is the longest wait for an ad and countDownInterval is how often availability
     * is checked. For example, 5000 and 500 give about ten checks.
     */
    public CoinBonusTimer(CoinBonusActivity coinBonusActivity, CoinBonusRewardListener coinBonusRewardListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = coinBonusActivity;
        listener = coinBonusRewardListener;
    }
}
