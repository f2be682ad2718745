/*
 * A minimal AdMob rewarded video listener for a task unlock, with no analytics. onRewarded sets
 * the shared flag, marks the task and resets the "ad_special_card" skip count.
 * onRewardedVideoAdClosed hides the loading indicator and opens the task only if the flag was set
 * first. Unlike AdmobRewardVideoListener, it requests no new video on close.
 */
package com.norsalix.art.activity

import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.norsalix.art.model.PaintingTaskBrief
import com.umeng.pro.AdShowFrequencyHelper
import kotlin.jvm.internal.Ref.BooleanRef

class RewardVideoListener(
    private val listener: ModuleDetailActivity.TaskClickListener,
    private val rewarded: BooleanRef,
    private val brief: PaintingTaskBrief,
) : RewardedVideoAdListener {
    override fun onRewardedVideoAdClosed() {
        ModuleDetailActivity.setLoadingAdVisible(listener.activity, false)
        if (rewarded.element) {
            listener.activity.openTask(brief)
        }
    }

    override fun onRewardedVideoAdLeftApplication() {}

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {}

    override fun onRewardedVideoAdLoaded() {}

    override fun onRewardedVideoAdOpened() {}

    override fun onRewarded(rewardItem: RewardItem) {
        rewarded.element = true
        listener.markAdShownForTask(brief.id, false)
        AdShowFrequencyHelper.resetSkipCount("ad_special_card")
    }

    override fun onRewardedVideoStarted() {}

    override fun onRewardedVideoCompleted() {}
}
