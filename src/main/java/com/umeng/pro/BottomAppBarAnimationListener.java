/*
 * Finishes a bottom app bar menu transition once its animation runs to completion, passing the
 * bar, menu view, alignment mode and visibility to BottomAppBar.a.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    /**
     * Set on cancel and never reset, so an instance handles a single animation; after a cancel the
     * end callback does nothing.
     */
    public boolean cancelled;
    public final BottomAppBar bottomBar;
    public final int alignmentMode;
    public final boolean visible;
    public final ActionMenuView menuView;

    public BottomAppBarAnimationListener(BottomAppBar bottomBar, ActionMenuView actionMenuView, int alignmentMode, boolean visible) {
        this.bottomBar = bottomBar;
        this.menuView = actionMenuView;
        this.alignmentMode = alignmentMode;
        this.visible = visible;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel as well, so this flag is what skips
        // the final step for a cancelled animation.
        if (!this.cancelled) {
            BottomAppBar.a(this.bottomBar, this.menuView, this.alignmentMode, this.visible);
        }
    }
}
