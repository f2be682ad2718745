/*
 * Loading indicator that draws a 3 by 3 grid of circles, each with its own animated scale and
 * alpha. getAnimators starts two endless animators per dot that write into the shared scales and
 * alphas arrays and request a redraw. draw reads those arrays at the row-major index 3 * i + j.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class NineDotsLoadingRenderer extends LottieAnimatable {

  public float[] scales = {1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f};
  public int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255, 255};

  @Override
  public void draw(Canvas canvas, Paint paint) {
    // Six radii, or three diameters, fit across the width less 16 pixels. For example, a width of
    // 100 gives a radius of 14.
    float circleRadius = (getWidth2() - 16.0F) / 6;

    //这里是原点坐标
    float x0 = (getWidth2() / 2) - ((circleRadius * 2 + 4));
    float y0 = (getWidth2() / 2) - ((circleRadius * 2 + 4));

    for (int i = 0; i < 3; i++) {
      for (int j = 0; j < 3; j++) {
        // Saving and restoring keeps each dot's translation and scale from carrying over to the
        // next dot.
        canvas.save();
        //距离原点的距离
        float translateX = x0 + 2 * circleRadius * j + 4 * j;
        float translateY = y0 + 2 * circleRadius * i + 4 * i;
        canvas.translate(translateX, translateY);
        // Scaling after the translation shrinks the dot around its own centre.
        canvas.scale(scales[3 * i + j], scales[3 * i + j]);
        paint.setAlpha(alphas[3 * i + j]);
        canvas.drawCircle(0, 0, circleRadius, paint);
        canvas.restore();
      }
    }
  }

  @Override
  public List<Animator> getAnimators() {
    List<Animator> animators = new ArrayList<>();
    // Entry i of both arrays belongs to dot i in draw's row-major order. The differing durations
    // and delays keep the dots out of step.
    int[] duration = {720, 1020, 1280, 1420, 1450, 1180, 870, 1450, 1060};
    int[] delays = {-60, 250, -170, 480, 310, 30, 460, 780, 450};

    for (int i = 0; i < 9; i++) {
      final int index = i;
      //放缩比例
      final ValueAnimator scale = ValueAnimator.ofFloat(1, 0.5f, 1);
      scale.setDuration(duration[index]);
      scale.setRepeatCount(ValueAnimator.INFINITE);
      scale.setStartDelay(delays[index]);
      scale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          // The final copy of i makes each listener write only its own dot's slot.
          scales[index] = (float) animation.getAnimatedValue();
          invalidateView();
        }
      });
      // Animators are started here, before being returned, so callers receive ones that are
      // already running.
      scale.start();

      final ValueAnimator alpha = ValueAnimator.ofInt(255, 210, 122, 255);
      alpha.setDuration(duration[index]);
      alpha.setRepeatCount(ValueAnimator.INFINITE);
      alpha.setStartDelay(delays[index]);
      alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          alphas[index] = (int) animation.getAnimatedValue();
          invalidateView();
        }
      });
      alpha.start();

      animators.add(scale);
      animators.add(alpha);
    }
    return animators;
  }
}
