/*
 * Pairs an overlay drawable with one CircularRevealWidget for the length of an animation: start
 * installs the overlay and end replaces it with null. Because Animator also calls onAnimationEnd
 * after a cancel, a cancelled reveal leaves no overlay behind either.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * A listener that sets the circular reveal overlay drawable while the animation runs.
 */
public class FabRevealAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget revealWidget;
    public final Drawable overlayDrawable;

    public FabRevealAnimatorListener(
            FabTransformationBehavior fabTransformationBehavior,
            CircularRevealWidget revealWidget,
            Drawable overlayDrawable) {
        this.revealWidget = revealWidget;
        this.overlayDrawable = overlayDrawable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Clearing to null rather than restoring a previous overlay means any overlay set before
        // the start is also gone.
        revealWidget.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        revealWidget.setCircularRevealOverlayDrawable(overlayDrawable);
    }
}
