/*
 * Waits for a rewarded ad on behalf of AchievementFinishActivity. On each tick, if the activity is
 * resumed and AdHelper reports an ad for the activity's adLocations, it shows the ad under the
 * "achievement" placement with the caller's callback, logs the show event, clears the activity's
 * loading-ad state and stops. When time runs out, onFinish clears that state first and, if the
 * activity is still resumed, makes one last attempt or shows a video-not-ready toast and logs an
 * error event.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.os.CountDownTimer;

import com.norsalix.art.activity.AchievementFinishActivity;

public final class AchievementCountdownTimer extends CountDownTimer {
    public final AchievementFinishActivity activity;
    public final AdManager.AdCallback listener;

    public AchievementCountdownTimer(AchievementFinishActivity achievementFinishActivity, AdManager.AdCallback rewardAdListener,
            long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = achievementFinishActivity;
        this.listener = rewardAdListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Checking on every tick lets the ad appear as soon as it is available; cancel() then
        // stops further ticks, so onFinish never runs after a successful show.
        if (this.activity.isResumed && AdHelper.INSTANCE.hasAvailableAd(this.activity, AchievementFinishActivity.adLocations)) {
            AdHelper adManager = AdHelper.INSTANCE;
            AchievementFinishActivity achievementFinishActivity = this.activity;
            adManager.loadAndShowAd(achievementFinishActivity, "achievement", AchievementFinishActivity.adLocations, false, Integer.valueOf(0), this.listener);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Achievement_show", null, 2);
            AchievementFinishActivity.hideLoadingAd(this.activity);
            cancel();
        }
    }

    @Override
    public void onFinish() {
        AchievementFinishActivity.hideLoadingAd(this.activity);
        // A paused or stopped activity ends the wait silently, with neither an ad nor a toast.
        if (!this.activity.isResumed) {
            return;
        }
        if (AdHelper.INSTANCE.hasAvailableAd(this.activity, AchievementFinishActivity.adLocations)) {
            AdHelper adManager = AdHelper.INSTANCE;
            AchievementFinishActivity achievementFinishActivity = this.activity;
            adManager.loadAndShowAd(achievementFinishActivity, "achievement", AchievementFinishActivity.adLocations, false, Integer.valueOf(0), this.listener);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Achievement_show", null, 2);
        } else {
            ToastHelper.INSTANCE.makeText(this.activity, R.string.toast_video_not_ready, Toast.LENGTH_SHORT).show();
            AnalyticsReporter.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
        }
        cancel();
    }
}
