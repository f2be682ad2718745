package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

/** When the hand of the rating dialog has shown the swipe, it returns to the row's start. */
public final class HoverAnimatorListener extends AnimatorListenerAdapter {
    public final HoverController controller;
    public final ImageView hand;

    public HoverAnimatorListener(HoverController controller, ImageView hand) {
        this.controller = controller;
        this.hand = hand;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        controller.resetAnimation();
    }
}
