/*
 * Forwards each frame's animated value to the SlideOffsetCallback in the behavior's j field, when
 * one is set.
 */
package com.umeng.pro;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SlideOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SlideOffsetListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float slideOffset = (Float) valueAnimator.getAnimatedValue();
        // The callback is read again on every frame, so setting or clearing it takes effect during
        // a running animation.
        SlideOffsetCallback callback = behavior.j;
        if (callback != null) {
            callback.onSlide(slideOffset);
        }
    }
}
