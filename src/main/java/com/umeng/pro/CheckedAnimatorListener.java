/*
 * When the animation ends, copies the controller's checked value onto its checkbox and then starts
 * its follow-up animator, chaining the two animations around the state change.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class CheckedAnimatorListener
extends AnimatorListenerAdapter {
    public final DropdownController controller;

    public CheckedAnimatorListener(DropdownController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.controller.checkBox.setChecked(this.controller.checked);
        this.controller.followUpAnimator.start();
    }
}
