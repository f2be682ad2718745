/*
 * Drives the Pangle path with a CountDownTimer that polls AdHelper.hasAvailableAd for the given
 * locations. On the first tick where an ad is available and the activity is resumed, it loads and
 * shows the ad with the supplied PangleRewardCallback. At timeout the check runs once more. If no
 * ad is available then, a loading toast and an "Ad is not ready" event follow instead.
 */
package com.norsalix.art.activity

import android.app.Activity
import android.os.CountDownTimer
import android.widget.Toast
import com.norsalix.art.R
import com.umeng.pro.ToastHelper
import com.umeng.pro.AdHelper
import com.umeng.pro.AdLocation
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.EventHelper

// Waits for the reward ad to become ready and shows it as soon as it is
class RewardVideoCountdown(
    private val listener: ModuleDetailActivity.TaskClickListener,
    private val owner: Activity,
    private val ads: List<AdLocation>,
    private val rewardCallback: PangleRewardCallback,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        if (listener.activity.isResumed && AdHelper.hasAvailableAd(owner, ads)) {
            // The PangleRewardCallback passed here receives the ad events, so the task is opened
            // in its onAdClosed, not in this timer.
            AdHelper.loadAndShowAd(
                owner, "unlock", ads, false,
                Integer.valueOf(0), rewardCallback,
            )
            AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
            ModuleDetailActivity.setLoadingAdVisible(listener.activity, false)
            cancel()
        }
    }

    override fun onFinish() {
        val activity = listener.activity
        // If the screen is not resumed at timeout, no ad or toast is shown.
        ModuleDetailActivity.setLoadingAdVisible(activity, false)
        // The indicator is hidden before this check, so it goes away even when the screen is not
        // resumed.
        if (!activity.isResumed) return

        if (AdHelper.hasAvailableAd(owner, ads)) {
            AdHelper.loadAndShowAd(
                owner,
                "unlock",
                ads,
                false,
                Integer.valueOf(0),
                rewardCallback,
            )
            AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
        } else {
            ToastHelper.makeText(owner, R.string.ad_loading, Toast.LENGTH_SHORT).show()
            AnalyticsReporter.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"))
        }
        cancel()
    }
}
