/*
 * Loading indicator that draws four rounded bars, each scaled by its own entry in scales.
 * getAnimators starts four endless animators that move those entries from 1 to 0.4 and back, with
 * different durations and delays, and each update redraws the view.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class RoundRectLoadingIndicator extends LottieAnimatable {

    public float[] scales = new float[]{1f, 1f, 1f, 1f, 1f};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The width is split into nine slots, and bar i is centered at (2i+2) slots minus half a
        // slot. For width 90 a slot is 10, so the centers are 15, 35, 55 and 75.
        float widthPerRect = getWidth2() / 9;
        float offsetY = getHeight2() / 2;
        for (int i = 0; i < 4; i++) {
            canvas.save();
            canvas.translate((i * 2 + 2) * widthPerRect - widthPerRect / 2, offsetY);
            // The canvas was translated first, so scaling shrinks each bar around its own center.
            canvas.scale(scales[i], scales[i]);
            // Each bar spans one slot in width and 80 percent of the height (plus or minus
            // height/2.5), with corner radius 5.
            canvas.drawRoundRect(new RectF(-widthPerRect / 2, -getHeight2() / 2.5f, widthPerRect / 2, getHeight2() / 2.5f), 5, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public List<Animator> getAnimators() {
        List<Animator> valueAnimators = new ArrayList<>();
        // Entry i of durations and of delays belongs to bar i, for example bar 0 pulses every 1260
        // ms after a 770 ms delay.
        long[] durations = new long[]{1260, 430, 1010, 730};
        long[] delays = new long[]{770, 290, 280, 740};
        for (int i = 0; i < 4; i++) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0.4f, 1);
            valueAnimator.setDuration(durations[i]);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.setStartDelay(delays[i]);
            final int index = i;
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (float) animation.getAnimatedValue();
                    invalidateView();
                }
            });
            // The animators are started here, so a caller only keeps them, for example to cancel
            // them later.
            valueAnimator.start();
            valueAnimators.add(valueAnimator);
        }
        return valueAnimators;
    }
}
