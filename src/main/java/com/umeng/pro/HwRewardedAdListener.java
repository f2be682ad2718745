package com.umeng.pro;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * The rewarded ad of the daily grid's unlock on the AdHelper locations path (the useHWIAP build,
 * SpecialCardUnlockCallback). The reward marks the task as shown; the close hides the loading view
 * and opens the picture only if the reward came first.
 */
public final class HwRewardedAdListener extends AdManager.AdCallback {
    public final DailyTaskCallback callback;
    public final FragmentActivity activity;
    public final List<AdLocation> adLocations;
    public final BooleanRef rewarded;
    public final PaintingTaskBrief task;
    public final String taskId;

    public HwRewardedAdListener(DailyTaskCallback callback, FragmentActivity activity, List<AdLocation> adLocations,
                                BooleanRef rewarded, PaintingTaskBrief task, String taskId) {
        this.callback = callback;
        this.activity = activity;
        this.adLocations = adLocations;
        this.rewarded = rewarded;
        this.task = task;
        this.taskId = taskId;
    }

    @Override
    public void onRewarded(int amount, String type) {
        rewarded.element = true;
        callback.saveShownTaskId(taskId, false);
    }

    @Override
    public void onAdClosed() {
        DailyLegacyFragment.setLoadingAdVisible(callback.fragment, false);
        if (rewarded.element) {
            AdShowFrequencyHelper.resetSkipCount("ad_special_card");
            callback.fragment.openTask(task);
        }
    }
}
