/*
 * Keeps a list of state-set and animator pairs, plus one listener shared by every registered
 * animator. That listener clears runningAnimator when that exact animator ends.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

/** This class tracks ValueAnimators set by states. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StateAnimatorTracker {
  /** A StateAnimator entry is a tuple of state and a value animator. */
  public static class StateAnimatorEntry {
    public final int[] states;
    public final ValueAnimator animator;

    /**
     * The states array is stored by reference, so later changes to it show through the entry.
     */
    public StateAnimatorEntry(int[] states, ValueAnimator animator) {
      this.states = states;
      this.animator = animator;
    }
  }

  public final ArrayList<StateAnimatorEntry> stateAnimators = new ArrayList<>();

  @Nullable public StateAnimatorEntry currentEntry = null;
  @Nullable public ValueAnimator runningAnimator = null;

  public final Animator.AnimatorListener animatorListener =
      new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
          // The identity check keeps an older animator's end from clearing a newer one that is
          // still running.
          if (runningAnimator == animator) {
            runningAnimator = null;
          }
        }
      };

  public void addStateAnimator(int[] states, ValueAnimator animator) {
    StateAnimatorEntry stateAnimator = new StateAnimatorEntry(states, animator);
    // The shared listener is attached at registration, so adding the same animator twice attaches
    // the listener twice and adds two entries.
    animator.addListener(animatorListener);
    stateAnimators.add(stateAnimator);
  }
}
