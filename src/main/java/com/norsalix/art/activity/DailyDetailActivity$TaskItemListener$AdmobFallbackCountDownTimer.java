/*
 * Waits a fixed time for the reward video to finish loading after showAdmobUnlock found none
 * ready. Each tick shows the video as soon as it is loaded while the activity is resumed. If the
 * wait runs out, onFinish falls back to a full screen native ad that opens the task, or else to a
 * not-ready toast. Both callbacks read the activity's isResumed flag and hide the shared ad
 * loading overlay, and cancel() stops further ticks once an ad has been shown.
 */
package com.norsalix.art.activity;

import android.widget.Toast;
import com.norsalix.art.R;
import android.app.Activity;
import android.os.CountDownTimer;

import com.norsalix.art.ad.FullScreenAdActivity;
import com.umeng.pro.AdHelper;
import com.umeng.pro.AdManager;
import com.umeng.pro.AdShowFrequencyHelper;
import com.umeng.pro.AnalyticsReporter;
import com.umeng.pro.ToastHelper;
import com.umeng.pro.EventHelper;

public final class DailyDetailActivity$TaskItemListener$AdmobFallbackCountDownTimer extends CountDownTimer {
    public final Activity activity;
    public final String taskId;
    public final DailyDetailActivity$TaskItemListener this$0;

    /**
     * j is the total wait and j2 the tick interval; showAdmobUnlock passes 7000 and 700 ms, so
     * about ten ticks check the video before onFinish runs.
     */
    public DailyDetailActivity$TaskItemListener$AdmobFallbackCountDownTimer(DailyDetailActivity$TaskItemListener dailyDetailActivity$TaskItemListener, Activity activity2, String str, long j, long j2) {
        super(j, j2);
        this.this$0 = dailyDetailActivity$TaskItemListener;
        this.activity = activity2;
        this.taskId = str;
    }

    @Override
    public void onFinish() {
        // Apart from hiding the loading view, acts only while the screen is in the foreground.
        DailyDetailActivity.setLoadingAdVisible(this.this$0.detailActivity, false);
        // While paused, onFinish does nothing more, so the user gets no ad, no task and no toast
        // for that click.
        if (this.this$0.detailActivity.isResumed) {
            if (AdManager.getInstance().isRewardVideoLoaded(this.activity)) {
                AdHelper.INSTANCE.showRewardVideo(this.activity, "unlock", false);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            } else if (AdManager.getInstance().isNativeReady(AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"))) {
                // No reward video: the task opens and a full screen native ad is shown instead.
                this.this$0.detailActivity.openTask(this.taskId);
                // The task is opened before the ad is shown, so it opens even if showNativeAd
                // fails; it is only recorded as shown and the skip count reset when showNativeAd
                // returns true.
                if (AdManager.getInstance().showNativeAd(this.activity, AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"),
                        FullScreenAdActivity.createIntent(this.activity, AdHelper.getAdText("admob_native_ad_enter_detail_sepcial")), false)) {
                    this.this$0.recordShownTask(this.taskId, false);
                    AdShowFrequencyHelper.resetSkipCount("ad_special_card");
                }
            } else {
                ToastHelper.INSTANCE.makeText(this.activity, R.string.toast_video_not_ready, Toast.LENGTH_SHORT).show();
                AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
            }
            cancel();
        }
    }

    @Override
    public void onTick(long j) {
        // Each tick needs both the foreground flag and a loaded video, so a video that loads while
        // paused waits for a later resumed tick or for onFinish.
        if (this.this$0.detailActivity.isResumed && AdManager.getInstance().isRewardVideoLoaded(this.activity)) {
            AdHelper.INSTANCE.showRewardVideo(this.activity, "unlock", false);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            DailyDetailActivity.setLoadingAdVisible(this.this$0.detailActivity, false);
            // Cancelling stops the later ticks and onFinish, which would otherwise show the video
            // a second time or run the native fallback.
            cancel();
        }
    }
}
