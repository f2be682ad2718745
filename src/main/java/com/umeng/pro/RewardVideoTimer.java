/*
 * Countdown that waits for the "unlock" placement ad to become ready while a daily fragment shows
 * a loading indicator. On each tick, if the fragment has an activity, is resumed and the ad is
 * ready, it shows the ad, logs the show, hides the loading indicator and cancels itself. On finish
 * it always hides the loading indicator, and if the fragment is resumed it either shows the ready
 * ad or shows a not-ready toast and logs an error event.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.app.Activity;
import android.os.CountDownTimer;

public final class RewardVideoTimer extends CountDownTimer {
    public final Activity activity;
    public final DailyTaskCallback owner;

    public RewardVideoTimer(DailyTaskCallback dailyTaskCallback, Activity activity, long j, long j2) {
        super(j, j2);
        this.owner = dailyTaskCallback;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        DailyLegacyFragment dailyFragment2 = this.owner.fragment;
        DailyLegacyFragment.setLoadingAdVisible(dailyFragment2, false);
        // When the fragment is not resumed at finish, nothing is shown and no event is logged;
        // only the loading indicator is hidden.
        if (dailyFragment2.isResumed()) {
            AdPlacementManager instance = AdPlacementManager.INSTANCE;
            Activity activity = this.activity;
            if (instance.isAdReady("unlock")) {
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            } else {
                ToastHelper.INSTANCE.makeText(activity, R.string.toast_video_not_ready, Toast.LENGTH_SHORT).show();
                AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
            }
            cancel();
        }
    }

    @Override
    public void onTick(long j) {
        // Ticks are skipped while the fragment has no activity or is not resumed; the readiness
        // check runs again on the next tick.
        if (this.owner.fragment.getActivity() == null || !this.owner.fragment.isResumed()) {
            return;
        }
        if (AdPlacementManager.INSTANCE.isAdReady("unlock")) {
            AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            DailyLegacyFragment.setLoadingAdVisible(this.owner.fragment, false);
            cancel();
        }
    }
}
