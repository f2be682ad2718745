package com.umeng.pro;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The rewarded ad that unlocks one picture of the daily grid (DailyTaskCallback, when the
 * watch-ad dialog is not used). The reward marks the task as shown; the close opens the picture
 * only if the reward came first, so closing the ad early unlocks nothing.
 */
public final class RewardUnlockCallback extends AdManager.AdCallback {
    public final DailyTaskCallback callback;
    public final PaintingTaskBrief task;
    public boolean rewarded;

    public RewardUnlockCallback(DailyTaskCallback callback, PaintingTaskBrief task) {
        this.callback = callback;
        this.task = task;
    }

    @Override
    public void onRewarded(int amount, String type) {
        rewarded = true;
        callback.saveShownTaskId(task.getId(), false);
    }

    @Override
    public void onAdClosed() {
        DailyLegacyFragment.setLoadingAdVisible(callback.fragment, false);
        if (rewarded) {
            AdShowFrequencyHelper.resetSkipCount("ad_special_card");
            callback.fragment.openTask(task);
        }
    }
}
