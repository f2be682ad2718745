/*
 * Counts down while waiting for an ad to become available before unlocking a task on the search
 * screen. Each tick checks whether the activity is resumed and an ad is ready. If both hold, it
 * requests the unlock, clears the loading state and cancels itself. When time runs out it always
 * clears the loading state. If the activity is resumed, it then either requests the unlock or
 * shows an ad-not-ready toast and logs an error event.
 */
package com.umeng.pro;

import android.widget.Toast;
import android.os.CountDownTimer;

import com.norsalix.art.R;
import com.norsalix.art.activity.SearchActivity;

public final class AdRetryTimer extends CountDownTimer {
    public final SearchActivity activity;
    public final String adUnitId;
    public final int retryCount;
    public final String placementId;
    public final SearchActivity uiActivity;

    public AdRetryTimer(SearchActivity activity, 
                        SearchActivity uiActivity, 
                        String placementId, 
                        String adUnitId, 
                        int retryCount, 
                        long totalMillis, 
                        long millisInFuture, 
                        long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.uiActivity = uiActivity;
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.retryCount = retryCount;
    }

    @Override
    public void onFinish() {
        // If the activity is not resumed when time runs out, only the loading state is cleared.
        activity.setLoadingState(false);
        if (!activity.resumed) {
            return;
        }
        if (AdHelper.INSTANCE.hasAvailableAd(uiActivity, DailyFragment.adLocations)) {
            // markEnterAdShown and the skip-count reset run only when requestUnlockTask returns
            // true.
            if (activity.requestUnlockTask(placementId, adUnitId, retryCount)) {
                activity.markEnterAdShown(placementId, false);
                AdShowFrequencyHelper.resetSkipCount("ad_new_card");
            }
        } else {
            ToastHelper.INSTANCE.makeText(uiActivity, R.string.ad_not_ready, Toast.LENGTH_SHORT).show();
            AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
        }
        cancel();
    }

    @Override
    public void onTick(long j) {
        // If either check fails, the tick does nothing and the countdown continues toward
        // onFinish.
        if (activity.resumed && AdHelper.INSTANCE.hasAvailableAd(uiActivity, DailyFragment.adLocations)) {
            if (activity.requestUnlockTask(placementId, adUnitId, retryCount)) {
                AdShowFrequencyHelper.resetSkipCount("ad_new_card");
                activity.markEnterAdShown(placementId, false);
            }
            // The loading state is cleared and the timer cancelled whether or not the unlock
            // request succeeded, so later ticks do not retry.
            this.activity.setLoadingState(false);
            cancel();
        }
    }
}
