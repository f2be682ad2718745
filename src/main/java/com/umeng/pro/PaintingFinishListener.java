package com.umeng.pro;

import com.norsalix.art.activity.PaintingTaskActivity;

/**
 * Restarts the hint timers once the gift animation finishes.
 */
public final class PaintingFinishListener implements GiftAnimationHolder.OnFinishListener {
    public final PaintingTaskActivity activity;

    public PaintingFinishListener(PaintingTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The double-hints animator is set up on the activity before it is started.
        activity.doubleHintsAnimator.init(activity);
        activity.doubleHintsAnimator.start();
        activity.doubleHintsTimer.start();
    }
}
