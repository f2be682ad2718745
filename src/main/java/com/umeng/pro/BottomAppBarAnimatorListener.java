package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Increments the bar's animation counter when an animation starts and notifies the bar when it
 * ends.
 */
public class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
   public final BottomAppBar bar;

  public BottomAppBarAnimatorListener(BottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    bar.V++;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Android also calls this after a cancel, so a cancelled animation still reaches the bar after
    // its start was counted.
    BottomAppBar.a(bar);
  }
}
