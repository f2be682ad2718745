/*
 * Countdown that waits for an ad to become available on the search screen: each tick shows it with
 * placement "unlock" once the activity is resumed and an ad exists, then logs, clears loading and
 * cancels; onFinish clears loading and, if resumed, shows the ad or a not-ready toast plus an
 * error event.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.app.Activity;
import android.os.CountDownTimer;

import com.norsalix.art.activity.SearchActivity;

import java.util.List;

public final class SearchUnlockTimer extends CountDownTimer {
    public final Activity activity;
    public final SpecialCardRewardCallback callback;
    public final List items;
    public final SearchActivity searchActivity;

    public SearchUnlockTimer(SearchActivity searchActivity2, Activity activity2, List list, SpecialCardRewardCallback specialCardRewardCallback, long j, long j2) {
        // j is the total countdown and j2 the tick interval, both in milliseconds as
        // CountDownTimer takes them.
        super(j, j2);
        this.searchActivity = searchActivity2;
        this.activity = activity2;
        this.items = list;
        this.callback = specialCardRewardCallback;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // Loading is cleared before the resumed check, so a paused screen ends with loading off
        // but no ad, toast or event.
        this.searchActivity.setLoadingState(false);
        if (this.searchActivity.resumed) {
            if (AdHelper.INSTANCE.hasAvailableAd(this.activity, this.items)) {
                // Same show call as in onTick, so the unlock flow is identical whether the ad
                // arrives during the countdown or at its end.
                AdHelper.INSTANCE.loadAndShowAd(this.activity, "unlock", this.items, false, Integer.valueOf(0), this.callback);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            } else {
                ToastHelper.INSTANCE.makeText(this.activity, R.string.toast_video_not_ready, Toast.LENGTH_SHORT).show();
                // The error event carries type "Ad is not ready" so it can be told apart from
                // other ErrorMessage_onCreate reports.
                AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
            }
            cancel();
        }
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j) {
        // The first tick where both checks hold shows the ad; cancel() then stops further ticks
        // and prevents onFinish from showing it a second time.
        if (this.searchActivity.resumed && AdHelper.INSTANCE.hasAvailableAd(this.activity, this.items)) {
            AdHelper.INSTANCE.loadAndShowAd(this.activity, "unlock", this.items, false, Integer.valueOf(0), this.callback);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            this.searchActivity.setLoadingState(false);
            cancel();
        }
    }
}
