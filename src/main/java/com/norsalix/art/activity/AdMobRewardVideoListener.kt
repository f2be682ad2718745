package com.norsalix.art.activity

import android.app.Activity
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.norsalix.art.model.PaintingTaskBrief
import com.umeng.pro.fe1
import kotlin.jvm.internal.Ref.BooleanRef

// The AdMob reward video of a special card: a rewarded close opens the task
class AdMobRewardVideoListener(
    private val listener: ModuleDetailActivity.TaskClickListener,
    owner: Activity,
    private val rewarded: BooleanRef,
    private val brief: PaintingTaskBrief,
) : RewardedVideoAdListener {
    override fun onRewardedVideoAdClosed() {
        with(ModuleDetailActivity) { listener.activity.setLoadingAdVisible(false) }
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
        fe1.b("ad_special_card")
    }

    override fun onRewardedVideoStarted() {}

    override fun onRewardedVideoCompleted() {}
}
