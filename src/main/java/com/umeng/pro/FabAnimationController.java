/*
 * Contract for an extended floating action button animation: callers register listeners, obtain
 * the AnimatorSet from buildAnimator, consult shouldShow and drive it through start, cancel, end
 * and onAnimationStart.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorSet;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public interface FabAnimationController {

    void addListener(@Nullable ExtendedFloatingActionButton.c listener);

    AnimatorSet buildAnimator();

    void cancel();

    void end();

    List<Animator.AnimatorListener> getListeners();

    void onAnimationStart(Animator animation);

    boolean shouldShow();

    void start();
}
