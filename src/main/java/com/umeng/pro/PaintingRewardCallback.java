/*
 * Reacts to rewarded hint ad events for a painting task screen. Earning the reward sets the
 * activity's hintShown flag and grants the hint for the task. Closing the ad then uses that flag
 * to mark the activity as rewarded and schedule the hint, and it always loads the next ad.
 */
package com.umeng.pro;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.norsalix.art.activity.PaintingTaskActivity;

public final class PaintingRewardCallback extends RewardedAdCallback {

    public final PaintingTaskActivity activity;
    public final int taskId;

    public PaintingRewardCallback(PaintingTaskActivity activity, int taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public void onRewardedAdOpened() {
    }

    @Override
    public void onRewardedAdClosed() {
        HintRewardedAdManager.instance.resetAd("hint");
        PaintingTaskActivity.hideLoadingView(activity);
        // The flag is cleared here, so a later close without a newly earned reward does not
        // schedule the hint again.
        if (activity.hintShown) {
            activity.rewarded = true;
            activity.hintShown = false;
            PaintingTaskActivity.scheduleHintTask(activity, taskId);
        }
        activity.loadHintAd();
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        activity.hintShown = true;
        PaintingTaskActivity.getHintRewardViewModel(activity).grantReward(taskId);
    }

    @Override
    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
