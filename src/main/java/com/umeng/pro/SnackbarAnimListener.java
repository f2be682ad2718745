/*
 * Animator listener that forwards a snackbar's animation lifecycle: at start it calls b(0, 180) on
 * the snackbar's d field, and at end it passes the stored dismiss event to the snackbar's b
 * method.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarAnimListener extends AnimatorListenerAdapter {
    public final int dismissEvent;
    public final BaseTransientBottomBar snackbar;

    public SnackbarAnimListener(BaseTransientBottomBar baseTransientBottomBar, int i) {
        this.snackbar = baseTransientBottomBar;
        this.dismissEvent = i;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.snackbar.d.b(0, 180);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.snackbar.b(this.dismissEvent);
    }
}
