/*
 * Animator listener that keeps an expandable view's animation fields in step with a single show or
 * hide animation. On start it sets visibility through the helper, marks the host as animating and
 * records the animator. On end it resets both fields and, unless the animation was cancelled,
 * applies the final visibility and notifies the end listener.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ExpandCollapseAnimListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final ExpandableView.EndListener endListener;
    public final ExpandableView host;
    public final boolean visible;

    public ExpandCollapseAnimListener(ExpandableView expandableView, boolean z, ExpandableView.EndListener endListener) {
        this.host = expandableView;
        this.visible = z;
        this.endListener = endListener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.host.visibilityHelper.setVisibility(0, this.visible);
        this.host.animationState = 1;
        this.host.currentAnimator = animator;
        // Resetting here on each start stops a cancel from an earlier run from suppressing the end
        // work of this one.
        this.cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // These fields are reset before the cancelled check, so the host is cleared after both
        // normal and cancelled ends.
        this.host.animationState = 0;
        this.host.currentAnimator = null;
        if (!this.cancelled) {
            // The final value is 8 when visible is true and 4 otherwise.
            this.host.visibilityHelper.setVisibility(this.visible ? 8 : 4, this.visible);
            if (this.endListener != null) {
                // The end listener must be an ExpandCallback, or this cast fails.
                ExpandCallback expandCallback = (ExpandCallback) this.endListener;
                expandCallback.owner.notifyEnd(expandCallback.target);
            }
        }
    }
}
