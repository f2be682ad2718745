/*
 * Runs one of three jobs on a PaintingTaskActivity, chosen by kind: ad handling after finishing or
 * leaving, the network error dialog, or the one-time hint guide. The target is cast to
 * PaintingTaskActivity before the switch, so any other target fails with ClassCastException
 * whatever the kind. For ads, each placement is checked against its own frequency key, so one run
 * can request both a finish ad and a back ad. The hint guide starts only after the paint guide has
 * been shown and is no longer visible, and it records itself as shown before animating.
 */
package com.norsalix.art.activity;

import android.animation.ValueAnimator;
import android.view.View;

import com.umeng.pro.AdPlacementManager;
import com.umeng.pro.AdLoadHelper;
import com.umeng.pro.AdHelper;
import com.umeng.pro.AdShowFrequencyHelper;
import com.umeng.pro.MiscPrefs;
import com.umeng.pro.AdHelper;
import com.umeng.pro.HintGuidePulseListener;
import com.umeng.pro.DoubleAnimationListener;
import com.umeng.pro.CloudSaveManager;
import com.umeng.pro.AnalyticsReporter;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * 引导和广告Runnable
 *
 * kind 取值：
 * 0 - 完成广告和退出广告
 * 1 - showNetworkErrorDialog
 * 2 - 提示引导初始化
 */
public final class GuideAndAdRunnable implements Runnable {

    private final int kind;
    private final Object target;

    public GuideAndAdRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        PaintingTaskActivity activity = (PaintingTaskActivity) target;
        switch (kind) {
            case 0:
                if (AdShowFrequencyHelper.shouldShowAd("ad_finish_detail", false, activity)) {
                    // When isMaxSource reports true for the placement, the ad is requested through
                    // AdLoadHelper.loadPlacementAd instead of being shown directly with the
                    // activity's finish locations.
                    if (!AdHelper.INSTANCE.isMaxSource("finish")) {
                        AdHelper.INSTANCE.showAd(activity, "finish", PaintingTaskActivity.finishAdLocations);
                    } else {
                        AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity, "finish", false, false, 12, null);
                    }
                }
                if (AdShowFrequencyHelper.shouldShowAd("ad_exit_detail", false, activity)) {
                    if (!AdHelper.INSTANCE.isMaxSource("back")) {
                        AdHelper.INSTANCE.showAd(activity, "back", PaintingTaskActivity.exitAdLocations);
                    } else {
                        AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, activity, "back", false, false, 12, null);
                    }
                }
                break;
            case 1:
                PaintingTaskActivity.showNetworkErrorDialog(activity);
                break;
            case 2:
                if (activity.tvPaintGuide.getVisibility() == View.VISIBLE) return;
                // The default passed to getBoolean decides the unset keys: an unset paint-guide
                // flag counts as shown, and so does an unset hint-guide flag, so nothing past the
                // next check runs until prefHintGuideShown has been stored as false.
                if (!MiscPrefs.INSTANCE.getBoolean(activity, "prefPaintGuideShown", true)) return;
                if (MiscPrefs.INSTANCE.getBoolean(activity, "prefHintGuideShown", true)) return;

                // Stored and synced through CloudSaveManager before the animation starts, so the
                // guide counts as shown even if the animation never finishes, and a later run
                // returns at the check above.
                MiscPrefs.INSTANCE.putBoolean(activity, "prefHintGuideShown", true);
                CloudSaveManager.INSTANCE.syncFromActivityType(activity, "type_shared_preference");

                // A mutable holder, so the animation listener below and this method share one
                // index value.
                IntRef hintAnimationIndex = new IntRef();
                hintAnimationIndex.element = 0;

                activity.tvHintGuide.setVisibility(View.VISIBLE);
                // Nine keyframes over the 4000 ms set below give eight segments of 500 ms each:
                // two pulses to 1.05 in the first 2000 ms, then the value holds at 1.0 for the
                // rest.
                activity.progressAnimator = ValueAnimator.ofFloat(1.0f, 1.05f, 1.0f, 1.05f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
                if (activity.progressAnimator != null) {
                    activity.progressAnimator.addUpdateListener(new HintGuidePulseListener(activity));
                }
                if (activity.progressAnimator != null) {
                    activity.progressAnimator.addListener(new DoubleAnimationListener(activity, hintAnimationIndex));
                }
                if (activity.progressAnimator != null) {
                    activity.progressAnimator.setDuration(4000L);
                }
                if (activity.progressAnimator != null) {
                    activity.progressAnimator.start();
                }
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "PaintingTaskActivity_HintGuide_onCreate", null, 2);
                break;
            default:
                throw null;
        }
    }
}
