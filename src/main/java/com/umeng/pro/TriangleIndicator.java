/*
 * Draws a filled triangle inside the indicator's drawing area. It supplies one looping animator
 * that flips the view in 3D. getAnimators starts the animator itself before returning it in a
 * one-element list.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class TriangleIndicator extends LottieAnimatable {

    @Override
    public void draw(Canvas canvas, Paint mPaint) {
        Path path = new Path();
        // Base runs from 1/5 to 4/5 of the width at 4/5 of the height, with the apex centered at
        // 1/5. At 100x100 this gives (20,80), (80,80) and (50,20).
        path.moveTo(getWidth2() / 5, getHeight2() * 4 / 5);
        path.lineTo(getWidth2() * 4 / 5, getHeight2() * 4 / 5);
        path.lineTo(getWidth2() / 2, getHeight2() / 5);
        path.close();
        canvas.drawPath(path, mPaint);
    }

    @Override
    public List<Animator> getAnimators() {
        List<Animator> animatorList = new ArrayList<>();
        // Five evenly spaced values split each 2500 ms cycle into 625 ms quarters. In order, the
        // quarters flip X to 180, then Y to 180, then X back to 0, then Y back to 0.
        PropertyValuesHolder xRotate = PropertyValuesHolder.ofFloat("rotationX",
                0f, 180f, 180f, 0f, 0f);
        PropertyValuesHolder yRotate = PropertyValuesHolder.ofFloat("rotationY", 0f, 0f, 180f, 180f,
                0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(getView(), yRotate, xRotate);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2500);
        animator.start();
        animatorList.add(animator);
        return animatorList;
    }
}
