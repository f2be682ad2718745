/*
 * Reacts to a Pangle reward ad for unlocking one painting task and logs each stage with adType
 * pangle_qq. onRewarded sets the shared rewarded flag and marks the task. onAdClosed hides the
 * loading indicator, calls AdHelper.showAd with the same location list, and opens the task only if
 * the flag was set. Unlike the AdMob listener, this one resets the "ad_special_card" skip count at
 * close rather than at reward.
 */
package com.norsalix.art.activity

import android.app.Activity
import com.norsalix.art.model.PaintingTaskBrief
import com.umeng.pro.AdManager
import com.umeng.pro.AdShowFrequencyHelper
import com.umeng.pro.AdHelper
import com.umeng.pro.AdLocation
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.EventHelper
import kotlin.jvm.internal.Ref.BooleanRef

class PangleRewardCallback(
    private val listener: ModuleDetailActivity.TaskClickListener,
    private val owner: Activity,
    private val ads: List<AdLocation>,
    private val rewarded: BooleanRef,
    private val brief: PaintingTaskBrief,
) : AdManager.AdCallback() {
    override fun onAdLoaded(o: Any?) {
        AnalyticsReporter.logEvent(
            "RV_SpecialCard_Request",
            EventHelper.bundleOf("result", "success", "adType", "pangle_qq"),
        )
    }

    override fun onAdClosed() {
        ModuleDetailActivity.setLoadingAdVisible(listener.activity, false)
        AdHelper.showAd(owner, "unlock", ads)
        if (rewarded.element) {
            AdShowFrequencyHelper.resetSkipCount("ad_special_card")
            listener.activity.openTask(brief)
            AnalyticsReporter.logEvent("RV_SpecialCard_Close_Rewarded", EventHelper.bundleOf("adType", "pangle_qq"))
        } else {
            AnalyticsReporter.logEvent("RV_SpecialCard_Close_No_Rewarded", EventHelper.bundleOf("adType", "pangle_qq"))
        }
    }

    override fun onError(s: String) {
        AnalyticsReporter.logEvent(
            "RV_SpecialCard_Request",
            EventHelper.bundleOf("result", "fail", "adType", "pangle_qq"),
        )
    }

    override fun onAdShown() {
        AnalyticsReporter.logEvent("RV_SpecialCard_Show", EventHelper.bundleOf("adType", "pangle_qq"))
    }

    override fun onRewarded(i: Int, s: String) {
        // The flag must be set here before onAdClosed runs, because close is where it is read to
        // decide whether to open the task.
        rewarded.element = true
        listener.markAdShownForTask(brief.id, false)
        AnalyticsReporter.logEvent("RV_SpecialCard_Finish", EventHelper.bundleOf("adType", "pangle_qq"))
    }
}
