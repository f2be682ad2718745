/*
 * Loading indicator that draws two dots and moves each one around a closed path. getAnimators
 * builds an x and a y animator for each dot, starts them and returns all four. The update
 * listeners write the current values into xOffsets and yOffsets and request a redraw. draw then
 * reads those arrays to place each dot.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class BouncingDotsAnimation extends BaseIndicator {

    /**
     * Index 0 holds the first dot and index 1 the second. The animators keep these slots updated.
     */
    public float[] xOffsets = new float[2];
    public float[] yOffsets = new float[2];

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // 两个小球分别从左上角和右下角出发，沿水平边移动后到中间，再回到原来的位置
        for (int i = 0; i < 2; i++) {
            // Each translation is undone by restore, so the second dot is placed from the canvas
            // origin and not from the first dot's position.
            canvas.save();
            canvas.translate(xOffsets[i], yOffsets[i]);
            // The radius is a tenth of the width.
            canvas.drawCircle(0, 0, getWidth() / 10, paint);
            canvas.restore();
        }
    }

    @Override
    public List<Animator> getAnimators() {
        final List<Animator> animators = new ArrayList<>();
        // The inset is a sixth of the width. For example, a width and height of 60 give an inset
        // of 10 on both axes.
        float startX = getWidth() / 6;
        float startY = getWidth() / 6;
        for (int i = 0; i < 2; i++) {
            final int index = i;
            // Dot 0 moves through x values 10, 50, 30, 10 at width 60. Dot 1 mirrors it with 50,
            // 10, 30, 50.
            ValueAnimator xAnim = ValueAnimator.ofFloat(startX, getWidth()
                    - startX, getWidth() / 2, startX);
            if (index == 1) {
                xAnim = ValueAnimator.ofFloat(getWidth()
                        - startX, startX, getWidth() / 2, getWidth() - startX);
            }

            // Dot 0 holds y at 10 for the first segment, drops to 30 (half the height), then
            // returns to 10. Its path is (10,10) → (50,10) → (30,30) → (10,10).
            ValueAnimator yAnim = ValueAnimator.ofFloat(startY, startY, getHeight() / 2, startY);
            if (index == 1) {
                yAnim = ValueAnimator.ofFloat(getHeight()
                        - startY, getHeight() - startY, getHeight() / 2, getHeight() - startY);
            }

            // The x and y animators for a dot share the same duration, linear interpolator and
            // endless repeat, so they stay in step.
            xAnim.setDuration(1000);
            xAnim.setInterpolator(new LinearInterpolator());
            xAnim.setRepeatCount(ValueAnimator.INFINITE);
            xAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    xOffsets[index] = (float) animation.getAnimatedValue();
                    invalidateView();
                }
            });
            // Animators are started here before they are returned, so callers receive ones that
            // are already running.
            xAnim.start();
            yAnim.setDuration(1000);
            yAnim.setInterpolator(new LinearInterpolator());
            yAnim.setRepeatCount(ValueAnimator.INFINITE);
            yAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    yOffsets[index] = (float) animation.getAnimatedValue();
                    invalidateView();
                }
            });
            yAnim.start();
            animators.add(xAnim);
            animators.add(yAnim);
        }
        return animators;
    }
}
