package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** After each shake the icon rests a second and shakes again, until the controller is stopped. */
public final class GiftShakeAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatedIconController controller;

    public GiftShakeAnimatorListener(AnimatedIconController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!controller.stopped) {
            controller.handler.postDelayed(controller.repeatRunnable, 1000L);
        }
    }
}
