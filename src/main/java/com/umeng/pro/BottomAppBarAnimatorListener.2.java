/*
 * Animator listener for a BottomAppBar: on start it first forwards the event to the bar's e0
 * listener, then, when bar.f() returns a button, sets that button's translationX to
 * BottomAppBar.b(bar).
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarAnimatorListener(BottomAppBar bar) {
        super();
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.e0.onAnimationStart(animation);
        FloatingActionButton floatingActionButton = bar.f();
        if (floatingActionButton != null) {
            floatingActionButton.setTranslationX(BottomAppBar.b(bar));
        }
    }
}
