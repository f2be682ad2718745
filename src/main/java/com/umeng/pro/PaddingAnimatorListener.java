/*
 * Animates a view's top padding while keeping its left, right and bottom padding at the values
 * they had when the listener was built.
 */
package com.umeng.pro;

import android.animation.ValueAnimator;
import android.view.View;

public final class PaddingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final ValueAnimator animator;
    public final int paddingBottom;
    public final int paddingLeft;
    public final int paddingRight;
    
    public PaddingAnimatorListener(View view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
        this.paddingLeft = this.view.getPaddingLeft();
        this.paddingRight = this.view.getPaddingRight();
        this.paddingBottom = this.view.getPaddingBottom();
    }

    /**
     * Reads the value from the stored animator, so that animator must produce Integer values. For
     * example, ValueAnimator.ofInt(0, 120) moves the top padding from 0 to 120, while a float
     * animator makes the cast throw ClassCastException.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Integer value = (Integer) animator.getAnimatedValue();
        view.setPadding(paddingLeft, value, paddingRight, paddingBottom);
    }


}
