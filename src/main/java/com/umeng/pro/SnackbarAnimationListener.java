/*
 * Moves a snackbar's view up or down as an animator runs and keeps the last offset applied in
 * translationY.
 */
package com.umeng.pro;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseTransientBottomBar bar;
    public int translationY;

    public SnackbarAnimationListener(BaseTransientBottomBar bottomBar) {
        this.bar = bottomBar;
        this.translationY = 0;

    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The animator must produce Integer values. The cast unboxes them, and a float animator
        // would throw ClassCastException here.
        int currentPlayTimeY = (int) animation.getAnimatedValue();
        this.bar.c.setTranslationY(currentPlayTimeY);
        this.translationY = currentPlayTimeY;
    }
}
