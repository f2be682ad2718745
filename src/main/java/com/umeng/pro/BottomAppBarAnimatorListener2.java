/*
 * Animator listener bound to one bottom app bar. When an animation starts it increments bar.V.
 * When the animation ends it passes the bar to BottomAppBar.a and then sets bar.R_2 to null.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimatorListener2 extends AnimatorListenerAdapter {

  public final BottomAppBar bar;

  public BottomAppBarAnimatorListener2(BottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    bar.V++;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    BottomAppBar.a(bar);
    bar.R_2 = null;
  }
}
