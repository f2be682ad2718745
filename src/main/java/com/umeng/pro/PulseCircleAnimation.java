/*
 * Draws a circle that grows from nothing to full size while it fades from opaque to transparent,
 * repeating once per second. Two looping animators write the shared scale and alpha fields and
 * request a redraw, and draw reads those fields on each frame.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class PulseCircleAnimation extends LottieAnimatable {
    public float scale = 1.0f;
    public int alpha = 255;


    @Override
    public void draw(Canvas canvas, Paint mPaint) {
        mPaint.setAlpha(alpha);
        // Scaling about the center keeps the circle centered as it grows. For example, in a view
        // 100 wide the radius is 100/2 - 4 = 46, which shows as 23 at scale 0.5.
        canvas.scale(scale, scale, getWidth2() / 2, getHeight2() / 2);
        mPaint.setAlpha(alpha);
        canvas.drawCircle(getWidth2() / 2, getHeight2() / 2, getWidth2() / 2 - 4.0f, mPaint);
    }

    @Override
    public List<Animator> getAnimators() {
        List<Animator> animatorList = new ArrayList<>();
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.setDuration(1000);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                scale = (float) valueAnimator.getAnimatedValue();
                invalidateView();
            }
        });
        // Both animators start here, as the list is built, with the same duration and linear
        // timing, so they stay in step. The caller receives them already running.
        scaleAnimator.start();

        ValueAnimator alphaAnimator = ValueAnimator.ofInt(255, 0);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setDuration(1000);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                alpha = (int) valueAnimator.getAnimatedValue();
                invalidateView();
            }
        });
        alphaAnimator.start();
        animatorList.add(scaleAnimator);
        animatorList.add(alphaAnimator);
        return animatorList;
    }
}
