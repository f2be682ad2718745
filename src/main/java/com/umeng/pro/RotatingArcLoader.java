/*
 * Draws a loader made of two 270-degree arcs closed through the centre, which rock in opposite
 * directions. A small circle slides from the right edge to the centre while fading. getAnimators
 * starts four endless 650 ms animators. Their update listeners write the rotation, position and
 * alpha fields that draw reads, and each update invalidates the view.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class RotatingArcLoader extends LottieAnimatable {

    /**
     * Horizontal centre of the moving circle, written by the first animator.
     */
    public float circleX;

    /**
     * Circle alpha, animated from 255 down to 122.
     */
    public int alpha;

    public float firstRotation;

    public float secondRotation;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float xCenter = getWidth2() / 2;
        float yCenter = getHeight2() / 2;
        canvas.save();
        canvas.translate(xCenter, yCenter);
        canvas.rotate(firstRotation);
        paint.setAlpha(255);
        // The bounds span each half-size divided by 1.7 around the translated origin. For example,
        // a 340 px wide view gives x from -100 to 100.
        canvas.drawArc(new RectF(-xCenter / 1.7f, -yCenter / 1.7f, xCenter / 1.7f, yCenter / 1.7f),
                0, 270, true, paint);
        canvas.restore();

        canvas.save();
        canvas.translate(xCenter, yCenter);
        canvas.rotate(secondRotation);
        paint.setAlpha(255);
        // This arc starts at 90 degrees where the first starts at 0, so the two 270-degree sweeps
        // are offset by a quarter turn.
        canvas.drawArc(new RectF(-xCenter / 1.7f, -yCenter / 1.7f, xCenter / 1.7f, yCenter / 1.7f),
                90, 270, true, paint);
        canvas.restore();

        // The radius is one eleventh of the width, so a 220 px view gives 20 px.
        float radius = getWidth2() / 11;
        paint.setAlpha(alpha);
        canvas.drawCircle(circleX, getHeight2() / 2, radius, paint);
    }

    @Override
    public List<Animator> getAnimators() {
        List<Animator> animators = new ArrayList<>();

        float radius = getWidth2() / 11;
        // Runs from width minus radius, where the circle touches the right edge, to the centre.
        // For example, width 220 and radius 20 give 200 down to 110.
        ValueAnimator animator1 = ValueAnimator.ofFloat(getWidth2() - radius, getWidth2() / 2);
        animator1.setDuration(650);
        animator1.setInterpolator(new LinearInterpolator());
        // Animation.INFINITE equals ValueAnimator.INFINITE (-1), so the animator repeats forever.
        animator1.setRepeatCount(Animation.INFINITE);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleX = (float) animation.getAnimatedValue();
                invalidateView();
            }
        });
        // Every animator is started here, before the list is returned.
        animator1.start();

        // No interpolator is set, so ValueAnimator's default accelerate-decelerate easing applies.
        ValueAnimator animator2 = ValueAnimator.ofInt(255, 122);
        animator2.setDuration(650);
        animator2.setRepeatCount(Animation.INFINITE);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                alpha = (int) animation.getAnimatedValue();
                invalidateView();
            }
        });
        animator2.start();

        // The value goes 0 to 45 and back within each cycle, so each repeat starts where the last
        // one ended. animator4 mirrors this with -45.
        ValueAnimator animator3 = ValueAnimator.ofFloat(0, 45, 0);
        animator3.setDuration(650);
        animator3.setRepeatCount(Animation.INFINITE);
        animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                firstRotation = (float) animation.getAnimatedValue();
                invalidateView();
            }
        });
        animator3.start();

        ValueAnimator animator4 = ValueAnimator.ofFloat(0, -45, 0);
        animator4.setDuration(650);
        animator4.setRepeatCount(Animation.INFINITE);
        animator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                secondRotation = (float) animation.getAnimatedValue();
                invalidateView();
            }
        });
        animator4.start();

        animators.add(animator1);
        animators.add(animator2);
        animators.add(animator3);
        animators.add(animator4);
        return animators;
    }
}
