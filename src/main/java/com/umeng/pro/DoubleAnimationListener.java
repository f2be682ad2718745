/*
 * Restarts the activity's progress animator once and then hides its hint guide view. A shared
 * IntRef counts how many times the animation has ended. While that count is below two, the
 * progress animator is started again. Once it reaches two, the hint guide is hidden instead.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;
import kotlin.jvm.internal.Ref.IntRef;

public final class DoubleAnimationListener implements Animator.AnimatorListener {
    public final PaintingTaskActivity activity;
    public final IntRef counter;

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // If the counter starts at 0, the first end sets it to 1 and restarts the animator. The
        // second end sets it to 2 and hides the hint.
        counter.element = counter.element + 1;
        if (counter.element < 2) {
            ValueAnimator v = activity.progressAnimator;
            // progressAnimator may be unset, in which case nothing restarts.
            if (v != null) {
                v.start();
            }
        } else {
            PaintingTaskActivity.getTvHintGuide(activity).setVisibility(View.GONE);
        }

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    public DoubleAnimationListener(PaintingTaskActivity activity, IntRef counter) {
        this.activity = activity;
        this.counter = counter;
    }
}
