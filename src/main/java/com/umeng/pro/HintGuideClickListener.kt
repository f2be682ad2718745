/*
 * Handles a tap on the hint button of a painting screen. It ignores taps while loading, logs the
 * click, marks the hint guide as shown and hides it. If hints are free or remain, it zooms the
 * task view onto a random unpainted section and spends one hint unless hints are unlimited.
 * Otherwise it shows a rewarded-ad dialog, requests the reward directly, or grants hints without
 * an ad, depending on ad frequency. The scene suffix set along the way picks the final click
 * event.
 */
package com.umeng.pro

import android.graphics.PointF
import android.os.Bundle
import android.view.View
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.activity.PaintingTaskActivity
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs

class HintGuideClickListener(val activity: PaintingTaskActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Returns before any logging or preference write, so a tap during loading leaves no trace.
        if (PaintingTaskActivity.isLoadingVisible(activity)) {
            return
        }
        val id = activity.intent.getStringExtra("extra_id")
        AnalyticsReporter.logCardEvent("PaintingTaskActivity_Hint_onClick", "${id}_${AnalyticsReporter.source}")
        // This check must run before the guide is hidden below; otherwise this event would never
        // fire.
        if (PaintingTaskActivity.getTvHintGuide(activity).visibility == View.VISIBLE) {
            AnalyticsReporter.logEvent(
                "PaintingTaskActivity_HintGuide_onClick"
            )
        }
        MiscPrefs.putBoolean(activity, "prefHintGuideShown", true)
        // Pushes the preference change just made so the shown flag is synced too.
        CloudSaveManager.syncFromActivityType(activity, "type_shared_preference")
        activity.progressAnimator?.cancel()
        activity.tvHintGuide.visibility = View.GONE

        var scene = ""
        // Hints are used when free or when any reward count remains; otherwise the ad or grant
        // path runs.
        if (activity.hintFree || activity.hintRewardCount > 0) {
            // Use a hint: zoom onto a random section that is not painted yet
            val task = activity.paintingTask ?: return
            val section = task.randomlySelectUnexecutedSection() ?: return
            // The label position is in the task's width units, 2048 when no width is known, and is
            // rescaled to view coordinates. For example, a width of 2048, a coordSize of 1024 and
            // a labelPos.x of 512 give a point x of 256.
            val width = activity.adHelper?.task?.getWidth() ?: 2048
            val coordSize = PaintingTaskActivity.getTaskView(activity).coordSize.x.toFloat()
            val point = PointF(
                section.labelPos.x * coordSize / width.toFloat(),
                section.labelPos.y * coordSize / width.toFloat()
            )
            // Zooms to 8x on the label; the zoom cannot be interrupted, so touches do not cancel
            // it.
            PaintingTaskActivity.getTaskView(activity).animateScaleAndCenter(8f, point)
                ?.withInterruptible(false)
                ?.withOnAnimationEventListener(ScaleAnimationListener(null))
                ?.start()
            PaintingTaskActivity.getHintRewardViewModel(activity).run {
                // Null LiveData values count as no unlimited grant and zero hints; the positive
                // check keeps the count from going negative.
                val unlimitedHintGranted = grantUnlimitedHints.value ?: false
                if (!unlimitedHintGranted) {
                    val hintCount = hintRewardCount.value ?: 0
                    if (hintCount > 0) {
                        updateHintRewardCount(hintCount - 1)
                    }
                }
            }
            val cardName = activity.intent.getStringExtra("extra_id")
            AnalyticsReporter.logFirebaseEvent(
                "PaintingTaskActivity_HintGuide_Location",
                Bundle().apply {
                    putString("cardName", cardName)
                    putString(
                        "hint_location",
                        "${cardName}-${section.id}-${section.labelPos.x}-${section.labelPos.y}"
                    )
                }
            )
            // The scene suffix is only set if a section was found, because the early returns above
            // skip the final log.
            scene = "_HintUse"
        } else {
            if (AdShowFrequencyHelper.shouldShowAd("ad_hint", true, activity)) {
                scene = "_HintVideo"
                // The flag is set after the first dialog is shown, so later taps skip the dialog
                // and request the reward directly when a hint is available.
                if (MiscPrefs.getBoolean(activity, "prefRewardLoadingDialogWhenPaintingShown", false) &&
                    PaintingTaskActivity.isHintAvailable(activity)
                ) {
                    PaintingTaskActivity.requestHintRewardAd(activity, HintRewardManager.MIN_HINT_COUNT)
                } else {
                    val fragmentManager =
                        activity.supportFragmentManager
                    val fragment = RewardAdLoadingDialogFragment.newInstance("get_hint_when_painting")
                    fragment.setRewardListener(object : RewardAdLoadingDialogFragment.RewardListener {
                        override fun onLoadAd() {
                            PaintingTaskActivity.requestHintAd(activity)
                        }

                        override fun onVideoWatched() {
                            PaintingTaskActivity.requestHintRewardAd(activity, HintRewardManager.MIN_HINT_COUNT)
                        }

                        override fun onRewardEarned() {
                            // ignore
                        }

                        override fun onUnlockRewarded() {
                            val intent = ChristmasPromotionActivity.Companion.createIntent(activity, true, false, null, false, null, "unlock_all")
                            activity.startActivityForResult(intent, 101)
                        }

                        override fun onAdsRemoved() {
                        }

                        // Returning false means the dialog itself grants nothing; hints come only
                        // through the requestHintRewardAd call in onVideoWatched.
                        override fun shouldGrantReward(): Boolean {
                            return false
                        }

                        override fun onDiamondShortage() {
                            // ignore
                        }

                        override fun isAdLoaded(): Boolean {
                            // Readiness is checked against the ad source configured for the "hint"
                            // placement.
                            return if (AdHelper.isObHintAd("hint")) {
                                HintRewardedAdManager.instance.isAdReady("hint")
                            } else {
                                if (AdHelper.isMaxSource("hint")) {
                                    AdPlacementManager.INSTANCE.isAdReady("hint")
                                } else {
                                    AdManager.getInstance().isRewardVideoLoaded(activity)
                                }
                            }
                        }
                    })
                    fragment.show(fragmentManager, "hint")
                    if (!MiscPrefs.getBoolean(activity, "prefRewardLoadingDialogWhenPaintingShown", false)) {
                        MiscPrefs.putBoolean(
                            activity,
                            "prefRewardLoadingDialogWhenPaintingShown",
                            true
                        )
                        CloudSaveManager.syncFromActivityType(activity, "type_shared_preference")
                    }
                }
            } else {
                // When no ad is due, hints are granted at once and the scene stays empty, so no
                // scene event is logged.
                activity.rewarded = true
                activity.hintRewardViewModel.run {
                    rewardHints(HintRewardManager.MIN_HINT_COUNT)
                }
                PaintingTaskActivity.scheduleHintTask(activity, HintRewardManager.MIN_HINT_COUNT)
            }

        }
        if (scene.isNotEmpty()) {
            val id = activity.intent.getStringExtra("extra_id")
            AnalyticsReporter.logCardEvent(
                "PaintingTaskActivity${scene}_onClick",
                "${id}_${AnalyticsReporter.source}"
            )
        }
    }
}
