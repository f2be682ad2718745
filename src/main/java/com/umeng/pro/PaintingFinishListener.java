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
        // The countdown helper is attached to the activity before it is started.
        activity.hintCountdownHelper.attach(activity);
        activity.hintCountdownHelper.start();
        activity.doubleHintsTimer.start();
    }
}
