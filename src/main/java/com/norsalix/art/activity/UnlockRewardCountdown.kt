/*
 * Polls AdPlacementManager for the "unlock" placement while a CountDownTimer runs. It shows the ad
 * on the first tick that finds it ready with the activity resumed, then hides the loading
 * indicator and cancels. At timeout, one final check either shows the placement or shows a loading
 * toast and logs "Ad is not ready". It holds no task brief, so it does not open a task itself.
 */
package com.norsalix.art.activity

import android.app.Activity
import android.os.CountDownTimer
import android.widget.Toast
import com.norsalix.art.R
import com.umeng.pro.ToastHelper
import com.umeng.pro.AdPlacementManager
import com.umeng.pro.AdLoadHelper
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.EventHelper

// Waits for the unlock ad to become ready and shows it as soon as it is
class UnlockRewardCountdown(
    private val listener: ModuleDetailActivity.TaskClickListener,
    private val owner: Activity,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        if (listener.activity.isResumed && AdPlacementManager.INSTANCE.isAdReady("unlock")) {
            // This uses the same call and arguments as onFinish, so change both together to keep
            // the tick and timeout paths showing the ad the same way.
            AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null)
            AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
            ModuleDetailActivity.setLoadingAdVisible(listener.activity, false)
            cancel()
        }
    }

    override fun onFinish() {
        val activity = listener.activity
        // If the screen is not resumed at timeout, nothing is shown.
        ModuleDetailActivity.setLoadingAdVisible(activity, false)
        if (!activity.isResumed) return
        if (AdPlacementManager.INSTANCE.isAdReady("unlock")) {
            AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null)
            AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
        } else {
            ToastHelper.makeText(owner, R.string.ad_loading, Toast.LENGTH_SHORT).show()
            AnalyticsReporter.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"))
        }
        cancel()
    }
}
