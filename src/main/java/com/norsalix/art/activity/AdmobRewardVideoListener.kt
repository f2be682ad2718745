/*
 * Handles AdMob rewarded video events for unlocking one painting task and reports each stage to
 * analytics with adType admob. onRewarded sets the shared rewarded flag and
 * onRewardedVideoAdClosed reads it, so the task opens only when the reward event arrived before
 * the close. Each close also hides the loading indicator and requests the next reward video.
 */
package com.norsalix.art.activity

import android.app.Activity
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.norsalix.art.model.PaintingTaskBrief
import com.umeng.pro.AdManager
import com.umeng.pro.AdShowFrequencyHelper
import com.umeng.pro.AdHelper
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.EventHelper
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * The rewarded flag is a BooleanRef passed in, so whoever created it and holds the same reference
 * sees the value written here.
 */
class AdmobRewardVideoListener(
    private val listener: ModuleDetailActivity.TaskClickListener,
    private val owner: Activity,
    private val rewarded: BooleanRef,
    private val brief: PaintingTaskBrief,
) : RewardedVideoAdListener {

    override fun onRewardedVideoAdClosed() {
        ModuleDetailActivity.setLoadingAdVisible(listener.activity, false)
        // Another reward video is requested on every close, whether or not the reward was earned.
        AdManager.getInstance().loadRewardVideo(owner, AdHelper.getAdText("admob_reward_ad_enter_detail"), false)
        if (rewarded.element) {
            listener.activity.openTask(brief)
            AnalyticsReporter.logEvent("RV_SpecialCard_Close_Rewarded", EventHelper.bundleOf("adType", "admob"))
        } else {
            AnalyticsReporter.logEvent("RV_SpecialCard_Close_No_Rewarded", EventHelper.bundleOf("adType", "admob"))
        }
    }

    override fun onRewardedVideoAdLeftApplication() {}

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        AnalyticsReporter.logEvent(
            "RV_SpecialCard_Request",
            EventHelper.bundleOf("result", "fail", "adType", "admob"),
        )
    }

    override fun onRewardedVideoAdLoaded() {
        AnalyticsReporter.logEvent(
            "RV_SpecialCard_Request",
            EventHelper.bundleOf("result", "success", "adType", "admob"),
        )
    }

    override fun onRewardedVideoAdOpened() {}

    override fun onRewarded(rewardItem: RewardItem) {
        rewarded.element = true
        // Marks the task with false as the second argument and resets the "ad_special_card" skip
        // count; the task itself is opened later, on close.
        listener.markAdShownForTask(brief.id, false)
        AdShowFrequencyHelper.resetSkipCount("ad_special_card")
        AnalyticsReporter.logEvent("RV_SpecialCard_Finish", EventHelper.bundleOf("adType", "admob"))
    }

    override fun onRewardedVideoStarted() {
        AnalyticsReporter.logEvent("RV_SpecialCard_Show", EventHelper.bundleOf("adType", "admob"))
    }

    override fun onRewardedVideoCompleted() {}
}
