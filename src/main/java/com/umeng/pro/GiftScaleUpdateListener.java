/*
 * Called on every animation frame, setting the gift container's scale from the animator's value.
 */
package com.umeng.pro;

import android.animation.ValueAnimator;
import android.view.View;

/** Pulses the opened gift with the animated scale. */
public final class GiftScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GiftAnimationHolder holder;

    public GiftScaleUpdateListener(GiftAnimationHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as from ValueAnimator.ofFloat; any other type
        // fails this cast.
        float scale = (Float) animation.getAnimatedValue();
        View container = GiftAnimationHolder.getClContainer(holder);
        // X and Y get the same value, so the gift grows evenly around its pivot.
        container.setScaleX(scale);
        container.setScaleY(scale);
    }
}
