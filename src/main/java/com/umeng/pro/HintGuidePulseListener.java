/*
 * Applies each frame of a float animator to the painting screen's hint guide label as the same
 * scale on X and Y.
 */
package com.umeng.pro;

import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;

/** Pulses the hint guide label with the animated scale. */
public final class HintGuidePulseListener implements ValueAnimator.AnimatorUpdateListener {
    public final PaintingTaskActivity activity;

    public HintGuidePulseListener(PaintingTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; any other type fails this cast.
        float scale = (Float) animation.getAnimatedValue();
        View guide = PaintingTaskActivity.getTvHintGuide(activity);
        guide.setScaleX(scale);
        guide.setScaleY(scale);
    }
}
