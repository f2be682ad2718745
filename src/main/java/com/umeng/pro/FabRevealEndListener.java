/*
 * When a FAB reveal animation ends, sets field c of the widget's reveal info to Float.MAX_VALUE;
 * the behavior argument is not stored.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class FabRevealEndListener extends AnimatorListenerAdapter {
    public final ca0 revealWidget;

    public FabRevealEndListener(FabTransformationBehavior behavior, ca0 revealWidget) {
        this.revealWidget = revealWidget;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The reveal info is fetched, changed and passed back through setRevealInfo so the widget
        // receives the update.
        ca0.e revealInfo = this.revealWidget.getRevealInfo();
        revealInfo.c = Float.MAX_VALUE;
        this.revealWidget.setRevealInfo(revealInfo);
    }
}
