/*
 * Gives the unlock dialog its callbacks for one task brief: a diamond payment through
 * shouldGrantReward, a promotion screen through onUnlockRewarded, and the purchase store on
 * diamond shortage. It also loads, checks and shows an ad by provider. The provider choice depends
 * on AppBuildConfig.chinaVersion first and AdHelper.isMaxSource("unlock") second, with the AdMob
 * reward video as the last case. Its behaviour matches UnlockDialogFallbackListener line for line.
 */
package com.norsalix.art.activity

import androidx.fragment.app.FragmentManager
import com.norsalix.art.model.PaintingTaskBrief
import com.umeng.pro.AdManager
import com.umeng.pro.AdPlacementManager
import com.umeng.pro.AdLoadHelper
import com.umeng.pro.AdShowFrequencyHelper
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.RewardAdLoadingDialogFragment
import com.umeng.pro.AdHelper
import com.umeng.pro.PromotionStoreDialog
import com.umeng.pro.AdLocationLoader

/**
 * These are the unlock-dialog callbacks for one task brief; onAdsRemoved and onRewardEarned both open the task.
 */
class UnlockDialogListener(
    private val listener: ModuleDetailActivity.TaskClickListener,
    private val brief: PaintingTaskBrief,
    private val manager: FragmentManager,
) : RewardAdLoadingDialogFragment.RewardListener {
    override fun onAdsRemoved() {
        listener.activity.openTask(brief)
    }

    override fun onRewardEarned() {
        listener.activity.openTask(brief)
    }

    // Pays the unlock with diamonds when the balance allows it
    override fun shouldGrantReward(): Boolean {
        // Returns false straight away when the activity has no diamond view model. With one,
        // tryDeduct(10) gives the answer. A true result marks the task with true as the second
        // argument and resets the "ad_special_card" skip count, while false leaves both untouched.
        val vm = listener.activity.diamondViewModel ?: return false
        val success = vm.tryDeduct(10)
        if (success) {
            listener.markAdShownForTask(brief.id, true)
            AdShowFrequencyHelper.resetSkipCount("ad_special_card")
        }
        return success
    }

    override fun onUnlockRewarded() {
        val activity = listener.activity
        // Storing the brief before the launch means it is set by the time the result for request
        // code 104 arrives.
        activity.pendingTask = brief
        activity.startActivityForResult(
            ChristmasPromotionActivity.Companion.createIntent(
                activity,
                true,
                false,
                null, false, null, "unlock_all",
            ),
            104,
        )
    }

    override fun onVideoWatched() {
        // onVideoWatched, onLoadAd and isAdLoaded all branch in the same order (AppBuildConfig.chinaVersion, then AdHelper.isMaxSource("unlock"), then
        // d11); keep them in step so each call takes the same branch.
        if (AppBuildConfig.chinaVersion) {
            // Each branch passes the activity and brief to a different TaskClickListener show
            // method.
            listener.showLocationAdUnlock(listener.activity, brief)
        } else if (AdHelper.isMaxSource("unlock")) {
            listener.showRewardAdUnlock(listener.activity, brief)
        } else {
            listener.showRewardVideoUnlock(listener.activity, brief)
        }
    }

    override fun onDiamondShortage() {
        // The purchase store opens only when isIabDiamondEnabled allows it; otherwise this callback does nothing.
        if (PromotionStoreDialog.isIabDiamondEnabled(listener.activity)) {
            PromotionStoreDialog.newInstance("purchase").show(
                manager,
                "promotion_store_dialog",
            )
        }
    }

    override fun onLoadAd() {
        val activity = listener.activity
        if (AppBuildConfig.chinaVersion) {
            AdHelper.showAd(activity, "unlock", AdLocationLoader.loadLocations("ad_location_unlock"))
        } else if (AdHelper.isMaxSource("unlock")) {
            AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity, "unlock", false, false, 12, null)
        } else {
            // In the AdMob case, this requests a reward video for the
            // "admob_reward_ad_enter_detail" unit, which isAdLoaded then checks with
            // isRewardVideoLoaded.
            AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_enter_detail"), false)
        }
    }

    override fun isAdLoaded(): Boolean {
        val activity = listener.activity
        return if (AppBuildConfig.chinaVersion) {
            AdHelper.hasAvailableAd(activity, AdLocationLoader.loadLocations("ad_location_unlock"))
        } else if (AdHelper.isMaxSource("unlock")) {
            AdPlacementManager.INSTANCE.isAdReady("unlock")
        } else {
            AdManager.getInstance().isRewardVideoLoaded(activity)
        }
    }
}
