package com.norsalix.art.activity

import android.app.Activity
import android.os.CountDownTimer
import android.widget.Toast
import com.norsalix.art.R
import com.norsalix.art.model.PaintingTaskBrief
import com.umeng.pro.AdHelper
import com.umeng.pro.AdManager
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.EventHelper
import com.umeng.pro.ToastHelper

// Waits for the AdMob reward video of a special card and shows it as soon as it is loaded
class AdMobRewardCountdown(
    private val listener: ModuleDetailActivity.TaskClickListener,
    private val owner: Activity,
    private val brief: PaintingTaskBrief,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        if (listener.activity.isResumed && AdManager.getInstance().isRewardVideoLoaded(owner)) {
            AdHelper.showRewardVideo(owner, "unlock", false)
            AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
            with(ModuleDetailActivity) { listener.activity.setLoadingAdVisible(false) }
            cancel()
        }
    }

    override fun onFinish() {
        val activity = listener.activity
        if (!activity.isResumed) return

        with(ModuleDetailActivity) { activity.setLoadingAdVisible(false) }
        if (AdManager.getInstance().isRewardVideoLoaded(owner)) {
            AdHelper.showRewardVideo(owner, "unlock", false)
            AnalyticsReporter.logEvent("RewardVideo_SpecialCard_show")
        } else {
            ToastHelper.makeText(owner, R.string.ad_loading, Toast.LENGTH_SHORT).show()
            AnalyticsReporter.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"))
        }
    }
}
