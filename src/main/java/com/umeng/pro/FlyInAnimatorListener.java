package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/** When the gift has flown in, it opens (its animation plays) and the pulse stage starts. */
public final class FlyInAnimatorListener extends AnimatorListenerAdapter {
    public final GiftAnimationHolder holder;
    public final ValueAnimator next;

    public FlyInAnimatorListener(GiftAnimationHolder holder, ValueAnimator next) {
        this.holder = holder;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        GiftAnimationHolder.getLottieAnimation(holder).playAnimation();
        next.start();
    }
}
