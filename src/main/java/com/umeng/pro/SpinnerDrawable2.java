/*
 * Draws a stroked 270-degree arc that spins and pulses. getAnimators creates and starts two
 * endlessly repeating 750 ms animators. They write the scale and rotation fields and ask the view
 * to redraw. draw reads those fields to transform the canvas about its centre before stroking the
 * arc.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SpinnerDrawable2 extends LottieAnimatable {
    public float scale = 1f;
    public float rotation;
    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        // The canvas is moved to the centre so that scale and rotation pivot there. The arc
        // rectangle is then set around the origin, inset 12 px from each edge: a 100x100 view
        // gives (-38, -38, 38, 38).
        int cx = getWidth2() / 2;
        int cy = getHeight2() / 2;
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);
        canvas.rotate(rotation);
        RectF rectF = new RectF(-cx + 12, -cy + 12, cx - 12, cy - 12);
        // Starting at -45 degrees and sweeping 270 degrees leaves a 90-degree gap, which makes the
        // rotation visible.
        canvas.drawArc(rectF, -45, 270, false, paint);
    }

    @Override
    public List<Animator> getAnimators() {
        ArrayList<Animator> animators = new ArrayList<>();
        // Each cycle the scale goes 1 → 0.6 → 0.5 → 1, so the arc shrinks to half its size and
        // comes back.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 0.6f, 0.5f, 1f);

        scaleAnimator.setDuration(750);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (Float)animation.getAnimatedValue();
                invalidateView();
            }
        });
        // The animators are started here, so the caller gets animators that are already running.
        scaleAnimator.start();
        // Rotation makes one full turn per 750 ms cycle, the same length as the scale cycle, so
        // the two stay in step.
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0, 180, 360);
        rotationAnimator.setDuration(750);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (Float)animation.getAnimatedValue();
                invalidateView();
            }
        });
        rotationAnimator.start();

        animators.add(scaleAnimator);
        animators.add(rotationAnimator);
        return animators;
    }
}
