/*
 * Makes the animators for a two-dot loading animation. Each dot follows an hourglass path inside a
 * margin of one sixth of the view width: one horizontal edge, a diagonal, the other horizontal
 * edge, then the other diagonal. The two dots start at opposite corners. For each dot, separate X
 * and Y animators write into the inherited xOffsets and yOffsets arrays and request a redraw on
 * every update. The animators are started here before they are returned, and they repeat forever.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class BounceAnimatorFactory extends BouncingDotsAnimation {

    @Override
    public List<Animator> getAnimators() {

        List<Animator> list = new ArrayList<>();

        float width = getWidth() / 6;
        // The vertical margin is also based on the width. A 120 by 90 view gives 20 on both axes,
        // so Y moves between 20 and 70.
        float height = getWidth() / 6;
        for (int i = 0; i < 2; i++) {

            final int dotIndex = i;

            // Dot 0 visits x = left, right, left, right, left. Together with its Y values it goes
            // along the top edge, down the diagonal to bottom-left, along the bottom edge, then up
            // the diagonal back to top-left.
            ValueAnimator valueAnimatorX =
                    ValueAnimator.ofFloat(width, getWidth() - width, width, getWidth() - width, width);

            if (i == 1) {
                valueAnimatorX =
                        ValueAnimator.ofFloat(getWidth() - width, width, getWidth() - width, width, getWidth() - width);

            }

            ValueAnimator valueAnimatorY =
                    ValueAnimator.ofFloat(height, height, getHeight() - height, getHeight() - height, height);

            // Dot 1 uses the mirrored sequence. It starts at bottom-right, runs along the bottom
            // edge, goes up to top-right, runs along the top edge, then goes down to bottom-right.
            if (i == 1) {
                valueAnimatorY =
                        ValueAnimator.ofFloat(getHeight() - height, getHeight() - height,
                                height, height, getHeight() - height);
            }

            // X and Y share the same 2000 ms linear cycle so their five keyframes stay in step; a
            // different duration or interpolator on one axis would bend the path.
            valueAnimatorX.setDuration(2000);
            valueAnimatorX.setInterpolator(new LinearInterpolator());
            valueAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // dotIndex is a final copy of i, so each listener writes only its own dot's
                    // slot.
                    xOffsets[dotIndex] = (float) animation.getAnimatedValue();
                    invalidateView();
                }
            });
            // Started immediately, so callers receive animators that are already running.
            valueAnimatorX.start();


            valueAnimatorY.setDuration(2000);
            valueAnimatorY.setInterpolator(new LinearInterpolator());
            valueAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    yOffsets[dotIndex] = (float) animation.getAnimatedValue();
                    invalidateView();

                }
            });
            valueAnimatorY.start();

            // After the loop the list holds four animators: X then Y for dot 0, then X then Y for
            // dot 1.
            list.add(valueAnimatorX);
            list.add(valueAnimatorY);

        }


        return list;
    }
}
