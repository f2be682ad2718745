/*
 * Forces the given view to redraw on each animation update, so changes animated elsewhere show
 * frame by frame.
 */
package com.umeng.pro;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class ViewInvalidatingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewInvalidatingUpdateListener(FabTransformationBehavior fabTransformationBehavior, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.invalidate();
    }
}
