/*
 * Follows one rewarded ad shown before a painting task opens. A reward sets the flag and calls
 * markShownEnterAd for the task id with false; on close the loading view is hidden and, only if a
 * reward came first, the skip count is reset and the task opens directly.
 */
package com.umeng.pro;

import com.norsalix.art.model.PaintingTaskBrief;

public final class PaintingAdCallback extends AdManager.AdCallback {
    public final PaintingTaskBrief brief;
    public final PaintingTaskListFragment.TaskItemListener listener;
    public boolean rewarded;

    public PaintingAdCallback(PaintingTaskListFragment.TaskItemListener taskItemListener, PaintingTaskBrief paintingTaskBrief) {
        this.listener = taskItemListener;
        this.brief = paintingTaskBrief;
    }

    @Override
    public void onRewarded(int i, String str) {
        this.rewarded = true;
        this.listener.markShownEnterAd(this.brief.getId(), false);
    }

    @Override
    public void onAdClosed() {
        PaintingTaskListFragment.setLoadingAdVisibleOf(this.listener.outer, false);
        // Closing without a reward only hides the loading view, and the task is not opened.
        if (this.rewarded) {
            AdShowFrequencyHelper.resetSkipCount("ad_special_card");
            this.listener.openTaskDirect(this.brief);
        }
    }
}
