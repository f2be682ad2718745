package com.norsalix.art.activity

import android.app.Activity
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.norsalix.art.model.PaintingTaskBrief
import com.umeng.pro.d11
import com.umeng.pro.e8
import com.umeng.pro.fe1
import com.umeng.pro.qd1
import com.umeng.pro.yl1
import kotlin.jvm.internal.Ref.BooleanRef

class AdmobRewardVideoListener(
    private val listener: ModuleDetailActivity.TaskClickListener,
    private val owner: Activity,
    private val rewarded: BooleanRef,
    private val brief: PaintingTaskBrief,
) : RewardedVideoAdListener {

    override fun onRewardedVideoAdClosed() {
        ModuleDetailActivity.setLoadingAdVisible(listener.activity, false)
        // This runs on every close, before the reward check and whether or not the reward was
        // earned, with the same key as the dialogs' g fallback.
        d11.b().b(owner, qd1.d("admob_reward_ad_enter_detail"), false)
        if (rewarded.element) {
            // The task opens only if onRewarded fired before the close.
            listener.activity.openTask(brief)
            e8.a("adType", "admob", yl1.f, "RV_SpecialCard_Close_Rewarded")
        } else {
            e8.a("adType", "admob", yl1.f, "RV_SpecialCard_Close_No_Rewarded")
        }
    }

    override fun onRewardedVideoAdLeftApplication() {}

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        // Load results share one event name and are told apart by "fail" or "success".
        yl1.f.b(
            "RV_SpecialCard_Request",
            e8.c("result", "fail", "adType", "admob"),
        )
    }

    override fun onRewardedVideoAdLoaded() {
        yl1.f.b(
            "RV_SpecialCard_Request",
            e8.c("result", "success", "adType", "admob"),
        )
    }

    override fun onRewardedVideoAdOpened() {}

    override fun onRewarded(rewardItem: RewardItem) {
        // This sets the flag that onRewardedVideoAdClosed reads; the task itself opens on close.
        rewarded.element = true
        listener.markAdShownForTask(brief.id, false)
        fe1.b("ad_special_card")
        e8.a("adType", "admob", yl1.f, "RV_SpecialCard_Finish")
    }

    override fun onRewardedVideoStarted() {
        e8.a("adType", "admob", yl1.f, "RV_SpecialCard_Show")
    }

    override fun onRewardedVideoCompleted() {}
}
