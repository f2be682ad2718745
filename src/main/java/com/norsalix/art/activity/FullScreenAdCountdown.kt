/*
 * Polls for a loaded AdMob reward video while a CountDownTimer runs, and shows it on the first
 * tick that finds it ready while the activity is resumed. At timeout the reward video is tried
 * once more. If it is still not loaded, a ready native full-screen ad is tried, which opens the
 * task at once; failing that, a loading toast appears. The loading indicator is hidden as soon as
 * an ad is shown on a tick, and always when the timer ends.
 */
package com.norsalix.art.activity

import android.app.Activity
import android.os.CountDownTimer
import android.widget.Toast
import com.norsalix.art.R
import com.norsalix.art.ad.FullScreenAdActivity
import com.norsalix.art.model.PaintingTaskBrief
import com.umeng.pro.AdManager
import com.umeng.pro.ToastHelper
import com.umeng.pro.AdShowFrequencyHelper
import com.umeng.pro.AdHelper
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.EventHelper

// Waits for the reward video; on timeout falls back to a full screen native ad
class FullScreenAdCountdown(
    private val listener: ModuleDetailActivity.TaskClickListener,
    private val owner: Activity,
    private val brief: PaintingTaskBrief,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Checked on every tick, so with, say, 5000 ms and a 500 ms interval, readiness is tested
        // about ten times; cancel() stops later ticks and onFinish.
        if (listener.activity.isResumed && AdManager.getInstance().isRewardVideoLoaded(owner)) {
            AdHelper.showRewardVideo(owner, "unlock", false)
            AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
            ModuleDetailActivity.setLoadingAdVisible(listener.activity, false)
            cancel()
        }
    }

    override fun onFinish() {
        val activity = listener.activity
        // If the screen is not resumed at timeout, no fallback runs.
        ModuleDetailActivity.setLoadingAdVisible(activity, false)
        if (!activity.isResumed) return

        if (AdManager.getInstance().isRewardVideoLoaded(owner)) {
            AdHelper.showRewardVideo(
                owner,
                "unlock",
                false,
            )
            AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
        } else if (AdManager.getInstance().isNativeReady(AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"))) {
            // In this branch the task opens before the native ad is shown, and it opens even if
            // showNativeAd returns false; only a true result marks the task and resets the skip
            // count.
            listener.activity.openTask(brief)
            val intent = FullScreenAdActivity.createIntent(
                owner,
                AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"),
            )
            if (AdManager.getInstance().showNativeAd(owner, AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"), intent, false)) {
                listener.markAdShownForTask(brief.id, false)
                AdShowFrequencyHelper.resetSkipCount("ad_special_card")
            }
        } else {
            ToastHelper.makeText(owner, R.string.ad_loading, Toast.LENGTH_SHORT).show()
            AnalyticsReporter.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"))
        }
        cancel()
    }
}
