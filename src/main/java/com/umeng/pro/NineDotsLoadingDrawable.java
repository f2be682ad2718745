/*
 * Loading indicator that draws a 3 by 3 grid of dots whose opacities pulse independently.
 * getAnimators starts nine looping animators, each writing its dot's alpha into dotAlphas and
 * requesting a redraw; draw reads dotAlphas to paint each dot.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class NineDotsLoadingDrawable extends LottieAnimatable {

    public int[] dotAlphas = {255,255,255,255,255,255,255,255,255};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Three dots per row with a 4px gap between them.
        float radius = (getWidth2() - 16.0F) / 6.0F;
        float diameter = 2.0F * radius;
        float step = diameter + 4.0F;

        float baseX = getWidth2() / 2 - step;
        float baseY = getWidth2() / 2 - step;

        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                canvas.save();

                // x * 4 + diameter * x equals x * step, so each dot sits a whole number of steps
                // from the top-left center.
                canvas.translate(x * 4.0F + (diameter * x + baseX), y * 4.0F + (diameter * y + baseY));
                paint.setAlpha(dotAlphas[3 * y + x]);
                canvas.drawCircle(0.0F, 0.0F, radius, paint);

                canvas.restore();
            }
        }
    }

    @Override
    public List<Animator> getAnimators() {
        ArrayList<Animator> animators = new ArrayList<>();
        int[] durations = {960, 930, 1190, 1130, 1340, 940, 1200, 820, 1190};
        int[] delays = {360, 400, 680, 410, 710, -150, -120, 10, 320};

        for (int i = 0; i < 9; i++) {
            final int dotIndex = i;
            // Each dot fades from 255 down to 168 and back; the differing durations and delays
            // keep the dots out of phase.
            ValueAnimator alphaAnimator = ValueAnimator.ofInt(255,168, 255);
            alphaAnimator.setDuration(durations[i]);
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimator.setStartDelay(delays[i]);
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    dotAlphas[dotIndex] = (int) animation.getAnimatedValue();
                    invalidateView();
                }
            });
            // Animators start here, so callers receive them already running.
            alphaAnimator.start();

            animators.add(alphaAnimator);
        }

        return animators;
    }
}
