/*
 * Tracks one reveal or hide animation on a CircleAnimationView. On start it shows the target view,
 * sets the host's animState to 2 and records the running animator. On end it resets animState to
 * 0, drops the animator and notifies the end callback.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationStateListener extends AnimatorListenerAdapter {
    public final CircleAnimationView host;
    public final boolean isReveal;
    public final CircleAnimationView.EndCallback callback;

    public AnimationStateListener(CircleAnimationView circleAnimationView, boolean isReveal, CircleAnimationView.EndCallback callback) {
        this.host = circleAnimationView;
        this.isReveal = isReveal;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.host.animState = 0;
        this.host.currentAnimator = null;
        if (callback != null) {
            // The callback must be an EndCallbackAdapter, because its listener and target are read
            // directly; any other implementation makes this cast throw.
            EndCallbackAdapter adapter = (EndCallbackAdapter) this.callback;
            adapter.listener.onAnimationDone(adapter.target);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.host.targetView.setInternalVisibility(0, isReveal);
        this.host.animState = 2;
        this.host.currentAnimator = animation;
    }

}
