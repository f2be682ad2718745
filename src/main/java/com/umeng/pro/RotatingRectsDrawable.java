/*
 * Loading animation of two rectangles, each a fifth of the view's width and height, that travel
 * between the view's corners while spinning and pulsing in size. getAnimators starts six endless,
 * linear 1600 ms animators: an x and a y animator for each rectangle, plus a shared scale and a
 * shared rotation. Each animator writes its field and calls invalidateView, and draw reads those
 * fields to place the rectangles. Paths use the view size at the time getAnimators runs, so later
 * size changes are not reflected.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class RotatingRectsDrawable extends LottieAnimatable {
    public float rotateAngle;
    public float scale = 1.0f;
    /**
     * Centre position of each rectangle, indexed 0 and 1; the array length sets how many
     * rectangles draw and getAnimators handle.
     */
    public float[] translateX = new float[2];
    public float[] translateY = new float[2];

    @Override // com.umeng.pro.LottieAnimatable
    public void draw(Canvas canvas, Paint paint) {
        // Half the rectangle size, so each rect is centred on the translated origin; integer
        // division comes first, so width 503 gives 100 and then 50.
        float halfWidth = ((float) (getViewWidth() / 5)) / 2.0f;
        float halfHeight = ((float) (getViewHeight() / 5)) / 2.0f;
        for (int i = 0; i < this.translateX.length; i++) {
            // save and restore around each rect keep its translation, rotation and scale from
            // building up on the next one.
            canvas.save();
            // Translating before rotating and scaling makes each rect spin and shrink about its
            // own centre rather than the canvas origin.
            canvas.translate(this.translateX[i], this.translateY[i]);
            canvas.rotate(this.rotateAngle);
            float f = this.scale;
            canvas.scale(f, f);
            canvas.drawRect(new RectF(-halfWidth, -halfHeight, halfWidth, halfHeight), paint);
            canvas.restore();
        }
    }

    @Override // com.umeng.pro.LottieAnimatable
    public List<Animator> getAnimators() {
        // Travel is inset by one rectangle size from each edge; for width 500, x runs between 100
        // and 400.
        float rectWidth = (float) (getViewWidth() / 5);
        float rectHeight = (float) (getViewHeight() / 5);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.translateX.length; i++) {
            // Copied to a final local so the listeners below capture this loop's index.
            final int index = i;
            // Seeds a position before the animator's first update.
            this.translateX[i] = rectWidth;
            // Together with the y keyframes below, rectangle 0 goes clockwise from top-left
            // through top-right, bottom-right and bottom-left back to top-left, with a quarter of
            // 1600 ms per leg.
            ValueAnimator duration = ValueAnimator.ofFloat(rectWidth, ((float) getViewWidth()) - rectWidth, ((float) getViewWidth()) - rectWidth, rectWidth, rectWidth).setDuration(1600L);
            // Rectangle 1 runs the same clockwise loop starting from bottom-right, so the two
            // rectangles always sit at opposite corners.
            if (i == 1) {
                duration = ValueAnimator.ofFloat(((float) getViewWidth()) - rectWidth, rectWidth, rectWidth, ((float) getViewWidth()) - rectWidth, ((float) getViewWidth()) - rectWidth).setDuration(1600L);
            }
            duration.setInterpolator(new LinearInterpolator());
            // -1 is ValueAnimator.INFINITE, so the animation repeats until cancelled.
            duration.setRepeatCount(-1);
            duration.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    RotatingRectsDrawable.this.translateX[index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    RotatingRectsDrawable.this.invalidateView();
                }
            });
            // Animators are started here, before they are returned in the list.
            duration.start();
            this.translateY[i] = rectHeight;
            ValueAnimator duration2 = ValueAnimator.ofFloat(rectHeight, rectHeight, ((float) getViewHeight()) - rectHeight, ((float) getViewHeight()) - rectHeight, rectHeight).setDuration(1600L);
            if (i == 1) {
                duration2 = ValueAnimator.ofFloat(((float) getViewHeight()) - rectHeight, ((float) getViewHeight()) - rectHeight, rectHeight, rectHeight, ((float) getViewHeight()) - rectHeight).setDuration(1600L);
            }
            duration2.setInterpolator(new LinearInterpolator());
            duration2.setRepeatCount(-1);
            duration2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    RotatingRectsDrawable.this.translateY[index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    RotatingRectsDrawable.this.invalidateView();
                }
            });
            duration2.start();
            arrayList.add(duration);
            arrayList.add(duration2);
        }
        // Scale pulses from 1 to 0.5 and back twice per cycle, 400 ms per half pulse.
        ValueAnimator duration3 = ValueAnimator.ofFloat(1.0f, 0.5f, 1.0f, 0.5f, 1.0f).setDuration(1600L);
        duration3.setInterpolator(new LinearInterpolator());
        duration3.setRepeatCount(-1);
        duration3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                RotatingRectsDrawable.this.scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                RotatingRectsDrawable.this.invalidateView();
            }
        });
        duration3.start();
        // Rotation climbs 720 degrees per 1600 ms cycle at constant speed; because 720 is a whole
        // number of turns, restarting at 0 shows no jump.
        ValueAnimator duration4 = ValueAnimator.ofFloat(0.0f, 180.0f, 360.0f, 540.0f, 720.0f).setDuration(1600L);
        duration4.setInterpolator(new LinearInterpolator());
        duration4.setRepeatCount(-1);
        duration4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                RotatingRectsDrawable.this.rotateAngle = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                RotatingRectsDrawable.this.invalidateView();
            }
        });
        duration4.start();
        arrayList.add(duration3);
        arrayList.add(duration4);
        // The list holds six animators: x and y for rectangle 0, x and y for rectangle 1, then
        // scale, then rotation.
        return arrayList;
    }
}
