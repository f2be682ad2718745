/*
 * Fades a view by copying each animation frame's value onto the controller's fadeView alpha. The
 * cast in the update callback assumes the animator produces Float values.
 */
package com.umeng.pro;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DropdownController holder;

    public AlphaAnimatorListener(DropdownController dropdownController) {
        this.holder = dropdownController;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        DropdownController dropdownController = this.holder;
        dropdownController.fadeView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
