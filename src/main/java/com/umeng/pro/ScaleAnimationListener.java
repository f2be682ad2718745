package com.umeng.pro;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Follows a zoom animation of the picture; onDone, when given, runs once the zoom has finished.
 */
public final class ScaleAnimationListener implements SubsamplingScaleImageView.OnAnimationEventListener {
    public final Runnable onDone;

    public ScaleAnimationListener(Runnable onDone) {
        this.onDone = onDone;
    }

    @Override
    public void onComplete() {
        if (onDone != null) {
            onDone.run();
        }
    }

    @Override
    public void onInterruptedByUser() {
    }

    @Override
    public void onInterruptedByNewAnim() {
    }
}
