/*
 * Animator listener that makes a text view visible when its animation starts and sets it to GONE
 * when the animation ends or is cancelled, tying the view's visibility to the animation's run.
 */
package com.umeng.pro;

import android.view.View;
import android.animation.Animator;

import androidx.appcompat.widget.AppCompatTextView;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final AppCompatTextView textView;

    public VisibilityAnimatorListener(AppCompatTextView appCompatTextView) {
        this.textView = appCompatTextView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so GONE is set twice; the second call
        // changes nothing.
        this.textView.setVisibility(View.GONE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // GONE rather than INVISIBLE also frees the view's space in the layout.
        this.textView.setVisibility(View.GONE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.textView.setVisibility(View.VISIBLE);
    }
}
