package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/** When the pulse ends, the gift flies out to the double-hints offer. */
public final class GiftScaleAnimatorListener extends AnimatorListenerAdapter {
    public final GiftAnimationHolder holder;
    public final ValueAnimator next;

    public GiftScaleAnimatorListener(GiftAnimationHolder holder, ValueAnimator next) {
        this.holder = holder;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        next.start();
    }
}
