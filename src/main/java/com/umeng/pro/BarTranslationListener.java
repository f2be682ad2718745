/*
 * Moves the bar's view vertically on each animation frame and keeps the latest offset in
 * lastTranslationY, which starts at startTranslationY before any frame arrives.
 */
package com.umeng.pro;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * 将动画值同步为 BaseTransientBottomBar 视图的 translationY
 */
public class BarTranslationListener implements ValueAnimator.AnimatorUpdateListener {

    public final BaseTransientBottomBar bar;
    public final int startTranslationY;
    public int lastTranslationY;

    public BarTranslationListener(BaseTransientBottomBar bar, int startTranslationY) {
        this.bar = bar;
        this.startTranslationY = startTranslationY;
        this.lastTranslationY = startTranslationY;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // The animator must produce Integer values; a float animator would make this cast fail.
        int currentAnimatedValue = (int) valueAnimator.getAnimatedValue();
        bar.c.setTranslationY(currentAnimatedValue);
        lastTranslationY = currentAnimatedValue;
    }

}
