package com.norsalix.art.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.norsalix.art.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.umeng.pro.AdManager
import com.umeng.pro.AdPlacementManager
import com.umeng.pro.AdLoadHelper
import com.umeng.pro.ToastHelper
import com.umeng.pro.fe1
import com.umeng.pro.h
import com.umeng.pro.AppState
import com.umeng.pro.MiscPrefs.INSTANCE as MiscPrefs
import com.umeng.pro.AppBuildConfig
import com.umeng.pro.l
import com.umeng.pro.AdHelper
import com.umeng.pro.r
import com.umeng.pro.s0
import com.umeng.pro.AdLocationLoader
import com.umeng.pro.sn1
import com.umeng.pro.CloudSaveManager
import com.umeng.pro.AdsFlags
import com.umeng.pro.AnalyticsReporter
import com.umeng.pro.EventHelper

class ModuleDetailActivity : AppCompatActivity() {

    inner class TaskClickListener : TaskEventCallbacks.Listener {

        // 等待广告加载的超时时间
        val timeoutMs: Long = 7000L

        override fun onTaskCollect(task: PaintingTaskBrief, isVisible: Boolean) {
            // 首次时显示"收藏"引导弹窗（仅一次）
            if (!MiscPrefs.getBoolean("prefHashShowCollect", false)) {
                // The flag is set only after the dialog is shown, so the guide appears once.
                s0.b().show(supportFragmentManager, "collect")
                MiscPrefs.putBoolean("prefHashShowCollect", true)
                CloudSaveManager.syncFromActivityType(this@ModuleDetailActivity, "type_shared_preference")
            }
            // The model is updated only when isVisible is true. Hidden collects change the guide
            // flag alone.
            if (isVisible) {
                model.a(task.id)
            }
        }

        override fun onTaskClick(task: PaintingTaskBrief) {
            // Finished tasks open their details whatever their price or ad state.
            if (task.executeStatus == ExecuteStatus.Done) {
                showTaskDetailDialog(task.id)
            } else if (task.diamondPrice > 0) {
                // 钻石任务：已解锁则直接打开，否则检查钻石余额
                val taskId = task.id
                // A diamond task already in unlockTasks opens without being charged again.
                val alreadyUnlocked = unlockTasks.any { it.taskId == taskId }
                if (alreadyUnlocked) {
                    openTask(task)
                } else {
                    // Subscribers pay half, rounded down by integer division: a price of 15 costs
                    // 7, and a price of 1 costs 0.
                    val effectivePrice = if (isSubscribed) task.diamondPrice / 2 else task.diamondPrice
                    val viewModel = diamondViewModel
                    if (viewModel != null && viewModel.c(effectivePrice)) {
                        showDiamondConfirmForTask(effectivePrice, task)
                    } else {
                        // The store dialog opens only when r.a allows it. The not-enough-diamond
                        // toast shows in every case.
                        if (r.a(this@ModuleDetailActivity)) {
                            r.newInstance("purchase")
                                .show(supportFragmentManager, "promotion_store_dialog")
                        }
                        ToastHelper.makeText(this@ModuleDetailActivity, R.string.not_enough_diamond, 1).show()
                    }
                }
            } else if (AdsFlags.enabled && !wasAdShownForTask(task.id)) {
                // sub_script 为 6 的卡片：打开促销页
                if (task.sub_script == 6 && !isAdsEnabled()
                    && !AppBuildConfig.disableIAB) {
                    val intent = ChristmasPromotionActivity.createIntent(
                        this@ModuleDetailActivity,
                        true, false, "4.99usd.week", false, null, "vip"
                    )
                    startActivity(intent)
                } else if (!fe1.a("ad_special_card", true, this@ModuleDetailActivity)) {
                    // 远程配置未开启广告——直接打开卡片
                    openTask(task)
                } else if (l.a("unlock_pics")) {
                    // The task is marked before the dialog opens, so the mark exists whatever the
                    // dialog does.
                    markTaskForUnlock(task.id)
                    val dialog = l.newInstance("unlock_pics")
                    dialog.a(UnlockDialogListener(this, task, supportFragmentManager))
                    dialog.show(supportFragmentManager, "watch_ad_to_unlock")
                } else {
                    // 不弹窗，直接展示激励广告
                    markTaskForUnlock(task.id)
                    // The ad source depends on AdHelper.isMaxSource("unlock"). The other source is the AdMob
                    // reward video.
                    if (AdHelper.isMaxSource("unlock")) {
                        showRewardAdUnlock(this@ModuleDetailActivity, task)
                    } else {
                        showRewardVideoUnlock(this@ModuleDetailActivity, task)
                    }
                }
            } else {
                openTask(task)
            }

            // 记录点击事件
            val cardId = task.id
            // Either extra may be absent. Its null value is then logged as is.
            val moduleId = intent.getStringExtra("extra_module_id")
            val themeId = intent.getStringExtra("extra_module_theme_id")
            val eventParams = Bundle()
            eventParams.putString("cardName", cardId)
            eventParams.putString("moduleName", moduleId)
            eventParams.putString("themeName", themeId)
            // Logging runs after every branch, including failed diamond checks and the promotion
            // page.
            AnalyticsReporter.logEvent("Explorer_Image_onClick", eventParams)
            AnalyticsReporter.logEvent("Image_onClick", EventHelper.bundleOf("from", "module"))
            AnalyticsReporter.increaseClickCount(cardId)
        }

        fun wasAdShownForTask(taskId: String): Boolean {
            if (!AppBuildConfig.enterAdOncePerTask) {
                return false
            }
            // When AppBuildConfig.enterAdOncePerTask is false this always returns false, so the ad gate applies on every tap.
            // The stored value must be a HashSet or the cast throws.
            return (MiscPrefs.getStringSet(this@ModuleDetailActivity, "prefTaskIdSetShownEnterAd") as HashSet<String>).contains(taskId)
        }

        fun showTaskDetailDialog(taskIndex: String?) {
            // 已收藏的任务不再弹出详情
            if (collectedTaskIds.contains(taskIndex)) {
                return
            }
            val detailFragment = h.newInstance(taskIndex)
            // Not cancelable, so only its own controls can close it.
            detailFragment.isCancelable = false
            detailFragment.show(supportFragmentManager, "task_detail_dialog")
        }

        fun markAdShownForTask(taskId: String, showAds: Boolean) {
            // The record is skipped only when AppBuildConfig.enterAdOncePerTask and showAds are both false. Either flag alone
            // is enough to record the id.
            if (!AppBuildConfig.enterAdOncePerTask && !showAds) {
                return
            }
            val shownTaskIds = MiscPrefs.getStringSet(this@ModuleDetailActivity, "prefTaskIdSetShownEnterAd")
            (shownTaskIds as HashSet<String>).add(taskId)
            MiscPrefs.putStringSet(this@ModuleDetailActivity, "prefTaskIdSetShownEnterAd", shownTaskIds)
            CloudSaveManager.syncFromActivityType(this@ModuleDetailActivity, "type_shared_preference")
        }

        override fun onScrolled() {
        }

        fun showLocationAdUnlock(activity: Activity, item: PaintingTaskBrief) {
            // 按 ad_location_unlock 配置加载激励广告
            val locations = AdLocationLoader.loadLocations("ad_location_unlock")
            // The one-element array gives the callback a flag it can set when the reward is
            // earned.
            val rewardEarned = booleanArrayOf(false)
            val callback = PangleRewardCallback(this, activity, locations, rewardEarned, item)
            // If an ad is already loaded it is shown at once. Otherwise a load is requested and
            // the countdown waits for it.
            if (AdHelper.hasAvailableAd(activity, locations)) {
                AdHelper.loadAndShowAd(activity, "unlock", locations, false, 0, callback)
                AnalyticsReporter.logFirebaseEvent("RewardVideo_SpecialCard_show", null)
            } else {
                AdHelper.showAd(activity, "unlock", locations)
                // The countdown runs for timeoutMs and ticks every timeoutMs / 10: 7000 ms total,
                // one tick every 700 ms. The loading indicator shows until it ends.
                countDownTimer = RewardVideoCountdown(this, activity, locations, callback, timeoutMs, timeoutMs / 10)
                countDownTimer?.start()
                setLoadingAdVisible(true)
            }
        }

        fun showRewardVideoUnlock(activity: Activity, item: PaintingTaskBrief) {
            val rewardEarned = booleanArrayOf(false)
            AdManager.getInstance().setRewardedVideoListener(activity, AdMobRewardVideoListener(this, activity, rewardEarned, item), false)
            if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                AdHelper.showRewardVideo(activity, "unlock", false)
                AnalyticsReporter.logFirebaseEvent("RewardVideo_SpecialCard_show", null)
            } else {
                AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_enter_detail"), false)
                AdManager.getInstance().loadNativeAd(activity, AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"), false)
                // Same wait as in showLocationAdUnlock: 7000 ms with 700 ms ticks, after
                // requesting both the reward and the native ad.
                countDownTimer = TaskCallback(this, activity, item, timeoutMs, timeoutMs / 10)
                countDownTimer?.start()
                setLoadingAdVisible(true)
            }
        }

        override fun onCollectAnimation(v: Float, layoutWidth: Float) {
            val collectAnimationSize = sn1.a(52f).toInt()
            // The layout params must match the parent's type, or the parent may reject them.
            val layoutParams = collectAnimationView.parent.run {
                when (this) {
                    is ConstraintLayout -> ConstraintLayout.LayoutParams(collectAnimationSize, collectAnimationSize)
                    is CoordinatorLayout -> CoordinatorLayout.LayoutParams(collectAnimationSize, collectAnimationSize)
                    else -> ViewGroup.LayoutParams(collectAnimationSize, collectAnimationSize)
                }
            }
            collectAnimationView.layoutParams = layoutParams
            val collectAnimationRadius = (collectAnimationSize / 2).toFloat()
            // Centers the 52 dp view on (v, layoutWidth), then shifts it 13 dp right and down. The
            // radius is 26 dp.
            collectAnimationView.x = v - collectAnimationRadius + sn1.a(13f).toInt()
            collectAnimationView.y = layoutWidth - collectAnimationRadius + sn1.a(13f).toInt()
            collectAnimationView.visibility = View.VISIBLE
            collectAnimationView.f()
            collectAnimationView.e()
            // The view is hidden 500 ms after the animation starts.
            Handler().postDelayed({
                collectAnimationView.visibility = View.GONE
            }, 500L)
        }

        /**
         * Mirrors onTaskClick. The only difference is that the unlock dialog gets
         * UnlockDialogFallbackListener.
         */
        override fun onTaskLongClick(task: PaintingTaskBrief) {
            // 已完成的卡片弹出详情
            if (task.executeStatus == ExecuteStatus.Done) {
                showTaskDetailDialog(task.id)
            } else if (task.diamondPrice > 0) {
                // 钻石任务的点击处理：先检查是否已解锁
                val taskIndex = task.id
                val alreadyUnlocked = unlockTasks.any { it.taskId == taskIndex }

                if (alreadyUnlocked) {
                    // 已解锁，直接打开
                    openTask(task)
                } else {
                    // 检查钻石余额并显示确认弹窗
                    val effectivePrice = if (isSubscribed) task.diamondPrice / 2 else task.diamondPrice
                    val viewModel = diamondViewModel
                    if (viewModel != null && viewModel.c(effectivePrice)) {
                        showDiamondConfirmForTask(effectivePrice, task)
                    } else {
                        // 钻石不足，显示不足提示
                        if (r.a(this@ModuleDetailActivity)) {
                            val storeDialog = r.newInstance("purchase")
                            storeDialog.show(supportFragmentManager, "promotion_store_dialog")
                        }
                        ToastHelper.makeText(this@ModuleDetailActivity, R.string.not_enough_diamond, 1).show()
                    }
                }
            } else if (!AdsFlags.enabled
                || wasAdShownForTask(task.id)
            ) {
                // Tasks open directly when the ad gate is off or this task's ad was already shown.
                openTask(task)
            } else {
                // sub_script 为 6 的卡片：打开促销页
                if (task.sub_script == 6 && !isAdsEnabled()
                    && !AppBuildConfig.disableIAB) {
                    val promoIntent = ChristmasPromotionActivity.createIntent(
                        this@ModuleDetailActivity,
                        true,
                        false,
                        "4.99usd.week",
                        false,
                        null,
                        "vip"
                    )
                    startActivity(promoIntent)
                } else if (!fe1.a("ad_special_card", true, this@ModuleDetailActivity)) {
                    // 远程配置未开启广告——直接打开卡片
                    openTask(task)
                } else if (l.a("unlock_pics")) {
                    markTaskForUnlock(task.id)

                    // 显示看广告解锁弹窗（加载 unlock_pics 配置）
                    val dialog = l.newInstance("unlock_pics")
                    // Uses the fallback listener, unlike onTaskClick.
                    dialog.a(UnlockDialogFallbackListener(this, task, supportFragmentManager))
                    dialog.show(supportFragmentManager, "watch_ad_to_unlock")
                } else {
                    // 不弹窗，直接展示激励广告
                    markTaskForUnlock(task.id)
                    if (AdHelper.isMaxSource("unlock")) {
                        showRewardAdUnlock(this@ModuleDetailActivity, task)
                    } else {
                        showRewardVideoUnlock(this@ModuleDetailActivity, task)
                    }
                }
            }

            // 记录图片被点击的事件
            val cardId = task.id
            val moduleId = intent.getStringExtra("extra_module_id")
            val themeId = intent.getStringExtra("extra_module_theme_id")
            val eventParams = Bundle()
            eventParams.putString("cardName", cardId)
            eventParams.putString("moduleName", moduleId)
            eventParams.putString("themeName", themeId)
            AnalyticsReporter.logEvent("Explorer_Image_onClick", eventParams)
            AnalyticsReporter.logEvent("Image_onClick", EventHelper.bundleOf("from", "module"))
            AnalyticsReporter.increaseClickCount(cardId)
        }

        fun markTaskForUnlock(taskId: String) {
            AppState.recordUnlockTask(model.f, taskId)
        }

        fun showRewardAdUnlock(activity: Activity, item: PaintingTaskBrief) {
            val rewardEarned = booleanArrayOf(false)
            val callback = RewardVideoListener(this, rewardEarned, item)
            if (AdPlacementManager.INSTANCE.isAdReady("unlock")) {
                AdPlacementManager.INSTANCE.setRewardedListener("unlock", callback, true)
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null)
                AnalyticsReporter.logFirebaseEvent("RewardVideo_SpecialCard_show", null)
            } else {
                AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity, "unlock", false, false, 12, null)
                AdPlacementManager.INSTANCE.setRewardedListener("unlock", callback, true)
                // Same 7000 ms wait. In this branch the load is requested before the callback is
                // registered.
                countDownTimer = UnlockRewardCountdown(this, activity, timeoutMs, timeoutMs / 10)
                countDownTimer?.start()
                setLoadingAdVisible(true)
            }
        }
    }

}
