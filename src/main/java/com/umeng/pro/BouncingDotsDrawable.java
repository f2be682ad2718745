/*
 * Draws three dots in a row that bounce in a wave. getAnimators starts one looping animator per
 * dot, and each animator writes that dot's vertical position into offsets and then invalidates the
 * view. draw reads offsets to place each circle.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class BouncingDotsDrawable extends LottieAnimatable {
    public float[] offsets;

    public BouncingDotsDrawable() {
        this.offsets = new float[3];
    }

    @Override
    public void draw(final Canvas canvas, final Paint paint) {
        // Three dots of diameter 2r and two 4-pixel gaps fill the width, so width 68 gives r = (68
        // - 8) / 6 = 10.
        final float radius = (this.getWidth2() - 8.0f) / 6.0f;
        final float center = this.getWidth2() / 2;
        final float diameter = 2.0f * radius;
        final float start = center - (diameter + 4.0f);
        for (int i = 0; i < 3; ++i) {
            canvas.save();
            // Dot i sits i diameters plus i gaps right of the first centre; with width 68 and r
            // 10, start is 34 - 24 = 10, and the dots land at 10, 34 and 58.
            canvas.translate(i * 4.0f + (diameter * i + start), this.offsets[i]);
            canvas.drawCircle(0.0f, 0.0f, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public List<Animator> getAnimators() {
        final ArrayList<Animator> list = new ArrayList<Animator>();
        final float radius = (this.getWidth2() - 8.0f) / 6.0f;
        final int[] delays = {70, 140, 210};
        for (int i = 0; i < 3; ++i) {
            // Each dot moves from half the height up one diameter and back over 600 ms and repeats
            // forever, while the 70, 140 and 210 ms delays stagger the dots.
            final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{this.getHeight2() / 2, this.getHeight2() / 2 - 2.0f * radius, this.getHeight2() / 2});
            ofFloat.setDuration(600L);
            ofFloat.setRepeatCount(-1);
            ofFloat.setStartDelay(delays[i]);
            final int index = i;
            ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                    BouncingDotsDrawable.this.offsets[index] = (Float) valueAnimator.getAnimatedValue();
                    BouncingDotsDrawable.this.invalidateView();
                }
            });
            ofFloat.start();
            list.add(ofFloat);
        }
        return list;
    }
}
