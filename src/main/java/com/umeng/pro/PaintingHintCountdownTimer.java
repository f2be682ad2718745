/*
 * Countdown that waits for a rewarded ad to become available for the hint placements. On each
 * tick, if the activity is resumed and an ad is available, it shows the ad tagged hint, logs the
 * show event, hides loading and cancels itself. When time runs out, onFinish hides loading and, if
 * the activity is resumed, either shows the ad or shows a not-ready toast and logs an error.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.os.CountDownTimer;

import com.norsalix.art.activity.PaintingTaskActivity;

import java.util.List;

public final class PaintingHintCountdownTimer extends CountDownTimer {
    public final PaintingTaskActivity activity;
    public final PaintingTaskActivity rewardActivity;
    public final List placements;
    public final HwHintRewardCallback callback;

    @Override
    public void onFinish() {
        // Loading is hidden here even when the activity is not resumed, so the indicator never
        // outlasts the countdown.
        this.activity.hideLoading();
        if (this.activity.isResumed) {
            if (AdHelper.INSTANCE.hasAvailableAd(this.rewardActivity, this.placements)) {
                AdHelper.INSTANCE.loadAndShowAd(this.rewardActivity, "hint", this.placements, false, Integer.valueOf(0), this.callback);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            } else {
                ToastHelper.INSTANCE.makeText(this.rewardActivity, R.string.toast_video_not_ready, Toast.LENGTH_SHORT).show();
                // This error event is logged only when the countdown ends without an available ad.
                AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
            }
            cancel();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // This runs only when the activity is resumed. It shows the ad, hides loading and
        // stops the countdown.
        if (this.activity.isResumed && AdHelper.INSTANCE.hasAvailableAd(this.rewardActivity, this.placements)) {
            AdHelper.INSTANCE.loadAndShowAd(this.rewardActivity, "hint", this.placements, false, Integer.valueOf(0), this.callback);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            this.activity.hideLoading();
            cancel();
        }
    }

    /**
     * The first activity supplies isResumed and hideLoading, while the second is the context
     * handed to the ad and toast helpers. The placements and callback are passed straight to the
     * ad helper.
     */
    public PaintingHintCountdownTimer(PaintingTaskActivity lifecycleLogger, PaintingTaskActivity paintingTaskActivity, List list, HwHintRewardCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = lifecycleLogger;
        this.rewardActivity = paintingTaskActivity;
        this.placements = list;
        this.callback = callback;
    }
}
