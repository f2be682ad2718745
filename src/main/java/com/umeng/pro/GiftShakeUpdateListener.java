/*
 * Called on every animation frame, turning the controller's icon to the animator's current value.
 */
package com.umeng.pro;

import android.animation.ValueAnimator;
import android.view.View;

/** Swings the gift icon by the animated angle. */
public final class GiftShakeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedIconController controller;

    public GiftShakeUpdateListener(AnimatedIconController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View icon = controller.iconView;
        // If the controller has no icon view, frames pass without effect.
        if (icon != null) {
            // The value is taken as degrees of rotation around the view's pivot and must be a
            // Float.
            icon.setRotation((Float) animation.getAnimatedValue());
        }
    }
}
