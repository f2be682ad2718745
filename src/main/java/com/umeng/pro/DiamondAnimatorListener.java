/*
 * Ties the diamond count text of PaintingTaskActivity to one animator's run: shown when the
 * animation starts, gone when it ends.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;

/** Shows the "+N" diamonds of the chest while it pulses, and hides it afterwards. */
public final class DiamondAnimatorListener extends AnimatorListenerAdapter {
    public final PaintingTaskActivity activity;

    public DiamondAnimatorListener(PaintingTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        PaintingTaskActivity.getTvDiamondCount(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after a cancel as well, so the count is hidden then too.
        PaintingTaskActivity.getTvDiamondCount(activity).setVisibility(View.GONE);
    }
}
