/*
 * Calls setEndIconVisible(true) on owner.a as each animation starts; every other animator event
 * keeps the adapter's empty default.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconAnimatorListener extends AnimatorListenerAdapter {
  public final wd0 owner;

  public EndIconAnimatorListener(wd0 owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    owner.a.setEndIconVisible(true);
  }
}
