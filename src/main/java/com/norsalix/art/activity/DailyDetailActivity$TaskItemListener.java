/*
 * Handles taps, selections and touch positions on the daily task grid, and runs the ad-gated
 * unlock flow for a task. onItemClicked decides whether a tap opens the task at once, goes to the
 * promotion screen, shows the unlock dialog, or starts a reward ad directly through
 * showRewardUnlock or showAdmobUnlock. Those two register a per-attempt listener. When no ad is
 * ready, they start a timer stored in the activity's countDownTimer, which keeps a single wait
 * running and lets onDestroy stop it. recordShownTask keeps the unlocked task ids in preferences,
 * and later clicks read them to skip the ad.
 */
package com.norsalix.art.activity;

import android.view.View;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.umeng.pro.AdHelper;
import com.umeng.pro.AdManager;
import com.umeng.pro.AdPlacementManager;
import com.umeng.pro.AdLoadHelper;
import com.umeng.pro.AdShowFrequencyHelper;
import com.umeng.pro.AdsFlags;
import com.umeng.pro.AnalyticsReporter;
import com.umeng.pro.AppBuildConfig;
import com.umeng.pro.AppState;
import com.umeng.pro.BaseDialogFragment;
import com.umeng.pro.CloudSaveManager;
import com.umeng.pro.CollectTipDialogFragment;
import com.umeng.pro.DensityUtil;
import com.umeng.pro.MiscPrefs;
import com.umeng.pro.PaintingTaskListAdapter;
import com.umeng.pro.RewardAdLoadingDialogFragment;
import com.umeng.pro.TaskDetailDialog;
import com.umeng.pro.TaskListViewModel;

import java.util.HashSet;
import java.util.Set;
import com.umeng.pro.EventHelper;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class DailyDetailActivity$TaskItemListener implements PaintingTaskListAdapter.Listener {
    public final DailyDetailActivity detailActivity;
    /**
     * Total time to wait for an ad to load before a timer gives up; the timers tick every tenth of
     * it, 700 ms.
     */
    public final long timeoutMillis = 7000;

    public DailyDetailActivity$TaskItemListener(DailyDetailActivity dailyDetailActivity) {
        this.detailActivity = dailyDetailActivity;
    }

    @Override
    public void onItemSelected(PaintingTaskBrief paintingTaskBrief, boolean z) {
        // Notifies AppState first, then shows the one-time hint, then records the task source when
        // z is true.
        AppState.notifyCollectChanged();
        DailyDetailActivity dailyDetailActivity = this.detailActivity;
        // The collect hint dialog is shown only once.
        if (!MiscPrefs.getBooleanWithDefault(MiscPrefs.INSTANCE, "prefHashShowCollect", false, 2)) {
            BaseDialogFragment dialog = CollectTipDialogFragment.newInstance();
            FragmentManager supportFragmentManager = dailyDetailActivity.getSupportFragmentManager();
            dialog.show(supportFragmentManager, "collect");
            // The flag is written right after showing and synced to cloud save, so later
            // selections skip the hint.
            MiscPrefs.INSTANCE.putBoolean("prefHashShowCollect", true);
            CloudSaveManager.INSTANCE.syncFromActivityType(dailyDetailActivity, "type_shared_preference");
        }
        if (z) {
            // The source is the model's list key and index for this card, the same values openTask
            // records.
            TaskListViewModel model = DailyDetailActivity.getModel(this.detailActivity);
            String id = paintingTaskBrief.getId();
            AppState.recordTaskSource(id, model.taskListKey, model.taskIndex, false);
        }
    }

    /**
     * Adds the task id to the stored "prefTaskIdSetShownEnterAd" set, which onItemClicked reads so
     * the task can open without an ad. The write happens when enterAdOncePerTask is on or z is
     * true, as for a diamond payment; a reward-video unlock with the flag off records nothing.
     */
    public final void recordShownTask(String str, boolean z) {
        if (!AppBuildConfig.enterAdOncePerTask && !z) {
            return;
        }
        DailyDetailActivity dailyDetailActivity = this.detailActivity;
        Set<String> stringSet = MiscPrefs.INSTANCE.getStringSet(dailyDetailActivity, "prefTaskIdSetShownEnterAd");
        ((HashSet) stringSet).add(str);
        MiscPrefs.INSTANCE.putStringSet(dailyDetailActivity, "prefTaskIdSetShownEnterAd", stringSet);
        CloudSaveManager.INSTANCE.syncFromActivityType(dailyDetailActivity, "type_shared_preference");
    }

    public final void showAdmobUnlock(Activity activity, String str) {
        // A fresh holder for each attempt, so the new listener starts with no reward.
        BooleanRef rewarded = new BooleanRef();
        rewarded.element = false;
        // The listener is registered before the show or load, so this attempt's reward and close
        // callbacks reach it.
        AdManager.getInstance().setRewardedVideoListener(activity, new DailyDetailActivity$TaskItemListener$AdmobRewardListener(this, activity, rewarded, str), false);
        if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
            AdHelper.INSTANCE.showRewardVideo(activity, "unlock", false);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
        } else {
            // A native ad is requested alongside the video so the fallback timer has something to
            // show if the video is still missing when the wait ends.
            AdManager.getInstance().loadRewardVideo(activity, AdHelper.getAdText("admob_reward_ad_enter_detail"), false);
            AdManager.getInstance().loadNativeAd((Context) activity, AdHelper.getAdText("admob_native_ad_enter_detail_sepcial"), false);
            DailyDetailActivity dailyDetailActivity = this.detailActivity;
            long j = this.timeoutMillis;
            // Any earlier wait is cancelled first, so an older timer does not go on to show an ad
            // or open a task from a previous click.
            if (dailyDetailActivity.countDownTimer != null) {
                dailyDetailActivity.countDownTimer.cancel();
            }
            // With timeoutMillis at 7000, the timer finishes after 7000 ms and ticks every 700 ms.
            dailyDetailActivity.countDownTimer = new DailyDetailActivity$TaskItemListener$AdmobFallbackCountDownTimer(this, activity, str, j, j / 10);
            CountDownTimer countDownTimer = this.detailActivity.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            // The overlay stays up until a tick, onFinish or the listener's close callback hides
            // it.
            DailyDetailActivity.setLoadingAdVisible(this.detailActivity, true);
        }
    }

    public final void showRewardUnlock(Activity activity, String str) {
        BooleanRef rewarded = new BooleanRef();
        rewarded.element = false;
        // The same listener serves both branches; it receives the reward and opens the task when
        // the ad closes.
        DailyDetailActivity$TaskItemListener$RewardUnlockAdListener rewardUnlockAdListener = new DailyDetailActivity$TaskItemListener$RewardUnlockAdListener(this, rewarded, str);
        if (AdPlacementManager.INSTANCE.isAdReady("unlock")) {
            AdPlacementManager adPlacementManager = AdPlacementManager.INSTANCE;
            adPlacementManager.setRewardedListener("unlock", rewardUnlockAdListener, true);
            AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
        } else {
            // The load is requested first, then the listener is attached, and the timer polls
            // isAdReady every 700 ms.
            AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity, "unlock", false, false, 12, null);
            AdPlacementManager adPlacementManager2 = AdPlacementManager.INSTANCE;
            adPlacementManager2.setRewardedListener("unlock", rewardUnlockAdListener, true);
            DailyDetailActivity dailyDetailActivity = this.detailActivity;
            long j = this.timeoutMillis;
            if (dailyDetailActivity.countDownTimer != null) {
                dailyDetailActivity.countDownTimer.cancel();
            }
            dailyDetailActivity.countDownTimer = new DailyDetailActivity$TaskItemListener$RewardUnlockCountDownTimer(this, activity, j, j / 10);
            CountDownTimer countDownTimer = this.detailActivity.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            DailyDetailActivity.setLoadingAdVisible(this.detailActivity, true);
        }
    }

    @Override
    public void onScrolled(float f, float f2) {
        // Places a square collect animation 52 dp wide with its centre at the touch point (f, f2)
        // moved 13 dp right and down. For example, at 2 px per dp, size is 104 and x = f - 52 + 26
        // = f - 26.
        int size = (int) DensityUtil.dpToPx(52.0f);
        DailyDetailActivity.getCollectAnimation(this.detailActivity).setLayoutParams(new ConstraintLayout.LayoutParams(size, size));
        DailyDetailActivity.getCollectAnimation(this.detailActivity).setX((f - ((float) (size / 2))) + ((float) ((int) DensityUtil.dpToPx(13.0f))));
        DailyDetailActivity.getCollectAnimation(this.detailActivity).setY((f2 - ((float) (size / 2))) + ((float) ((int) DensityUtil.dpToPx(13.0f))));
        DailyDetailActivity.getCollectAnimation(this.detailActivity).setVisibility(View.VISIBLE);
        // Cancelling before playing restarts the animation from the start when touches come
        // quickly.
        DailyDetailActivity.getCollectAnimation(this.detailActivity).cancelAnimation();
        DailyDetailActivity.getCollectAnimation(this.detailActivity).playAnimation();
        // Hides it again after 500 ms; Handler() is bound to the calling thread's looper.
        new Handler().postDelayed(new DailyDetailActivity$TaskItemListener$HideCollectAnimationTask(this), 500L);
    }

    @Override
    public void onRefreshRequested() {
    }

    @Override
    public void onItemClicked(PaintingTaskBrief paintingTaskBrief) {
        // z is never set to true below, so with enterAdOncePerTask off the shown-set test always
        // passes on to the frequency check.
        boolean z = false;
        // Breaking out of this block skips the unlock logic but still reaches the analytics at the
        // end, which run for every click.
        clickHandled:
        {
            // A finished task opens its detail dialog instead of the painting; for ids already in
            // shownTaskIds the tap only logs analytics.
            if (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                String id = paintingTaskBrief.getId();
                if (!this.detailActivity.shownTaskIds.contains(id)) {
                    TaskDetailDialog dialog = TaskDetailDialog.newInstance(id);
                    dialog.setCancelable(false);
                    FragmentManager supportFragmentManager = this.detailActivity.getSupportFragmentManager();
                    dialog.show(supportFragmentManager, "task_detail_dialog");
                }
            } else {
                // On tag 3 cards, users who are not VIP go to the promotion screen while ads are
                // enabled, and the task is not opened.
                if (this.detailActivity.taskTag == 3) {
                    if (AdsFlags.enabled && !AppBuildConfig.isVip) {
                        Intent createChristmasIntent = ChristmasPromotionActivity.Companion.createIntent$default(ChristmasPromotionActivity.Companion, this.detailActivity, true, false, null, false, null, null, 120);
                        this.detailActivity.startActivity(createChristmasIntent);
                        break clickHandled;
                    }
                }
                // With ads disabled, every unfinished task opens at once.
                if (AdsFlags.enabled) {
                    String id2 = paintingTaskBrief.getId();
                    // With enterAdOncePerTask on, tasks already in the stored set open without an
                    // ad, and the rest go on to the frequency check.
                    if (AppBuildConfig.enterAdOncePerTask.booleanValue()
                            ? !((HashSet) MiscPrefs.INSTANCE.getStringSet(this.detailActivity, "prefTaskIdSetShownEnterAd")).contains(id2)
                            : !z) {
                        // shouldShowAd decides for this click whether the special card ad is due;
                        // when it is not, the task opens directly.
                        if (AdShowFrequencyHelper.shouldShowAd("ad_special_card", true, this.detailActivity)) {
                            // With a valid "unlock_pics" source, the choice between ad and
                            // diamonds is left to the dialog and UnlockDialogListener; otherwise a
                            // reward ad starts directly.
                            if (RewardAdLoadingDialogFragment.isValidSource("unlock_pics")) {
                                String id3 = paintingTaskBrief.getId();
                                DailyDetailActivity dailyDetailActivity2 = this.detailActivity;
                                Application application = dailyDetailActivity2.getApplication();
                                // The unlock attempt is recorded in AppState before any ad is
                                // shown, whether or not the user later earns the reward.
                                AppState.recordUnlockTask(application, id3);
                                FragmentManager supportFragmentManager2 = this.detailActivity.getSupportFragmentManager();
                                RewardAdLoadingDialogFragment newInstance = RewardAdLoadingDialogFragment.newInstance("unlock_pics");
                                newInstance.setRewardListener(new DailyDetailActivity$TaskItemListener$UnlockDialogListener(this, paintingTaskBrief, supportFragmentManager2));
                                newInstance.show(supportFragmentManager2, "watch_ad_to_unlock");
                            } else {
                                String id4 = paintingTaskBrief.getId();
                                DailyDetailActivity dailyDetailActivity3 = this.detailActivity;
                                Application application2 = dailyDetailActivity3.getApplication();
                                AppState.recordUnlockTask(application2, id4);
                                // This is the same ad-source split that UnlockDialogListener uses.
                                if (AdHelper.INSTANCE.isMaxSource("unlock")) {
                                    showRewardUnlock(this.detailActivity, paintingTaskBrief.getId());
                                } else {
                                    showAdmobUnlock(this.detailActivity, paintingTaskBrief.getId());
                                }
                            }
                        } else {
                            this.detailActivity.openTask(paintingTaskBrief.getId());
                        }
                    } else {
                        this.detailActivity.openTask(paintingTaskBrief.getId());
                    }
                } else {
                    this.detailActivity.openTask(paintingTaskBrief.getId());
                }
            }
        }
        // The card key and task id are logged to analytics, and the click count is raised for
        // every tap, including those that were routed or ignored.
        AnalyticsReporter.Companion companion = AnalyticsReporter.Companion;
        Bundle bundle = new Bundle();
        bundle.putString("cardName", this.detailActivity.cardKey);
        bundle.putString("imageName", paintingTaskBrief.getId());
        companion.logFirebaseEvent("Daily_SubPageImage_onClick", bundle);
        AnalyticsReporter.Companion.logEvent("Image_onClick", EventHelper.bundleOf("from", "daily"));
        AnalyticsReporter.Companion.increaseClickCount(paintingTaskBrief.getId());
    }

    @Override
    public void onItemDoubleClicked(PaintingTaskBrief paintingTaskBrief) {
    }
}
