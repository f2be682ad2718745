/*
 * Draws a loading spinner of eight dots spaced evenly on a circle and pulses each dot's size and
 * opacity. getAnimators starts two endless animators per dot that write into the scales and alphas
 * arrays, and draw reads those arrays on each pass. The staggered start delays make the pulse
 * travel around the ring.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class SpinnerDrawable extends LottieAnimatable {

  /**
   * Per-dot scale factors for dots 0 to 7; the scale animators write them and draw reads them.
   */
  public float[] scales = new float[]{1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f};
  /**
   * Per-dot Paint alpha from 0 to 255, written by the alpha animators.
   */
  public int[] alphas = new int[]{255, 255, 255, 255, 255, 255, 255, 255};

  @Override public void draw(Canvas canvas, Paint paint) {
    // Integer division of the width: a width of 100 gives a radius of 10, and the dots sit 40 from
    // the centre, so they stay inside the bounds.
    float radius = getWidth() / 10;

    for (int i = 0; i < 8; i++) {
      // save and restore keep the translate and scale to one dot, so each dot starts from the
      // untouched canvas.
      canvas.save();
      Point point =
          positionOnCircle(getWidth(), getHeight(), getWidth() / 2 - radius, i * (Math.PI / 4));
      canvas.translate(point.x, point.y);
      canvas.scale(scales[i], scales[i]);
      paint.setAlpha(alphas[i]);
      canvas.drawCircle(0, 0, radius, paint);
      canvas.restore();
    }
  }

  public Point positionOnCircle(int width, int height, float dist, double angle) {
    // width / 2 is integer division, so an odd width of 101 puts the centre at 50.
    float x = (float) (width / 2 + dist * Math.cos(angle));
    float y = (float) (height / 2 + dist * Math.sin(angle));
    return new Point(x, y);
  }

  @Override public List<Animator> getAnimators() {

    ArrayList<Animator> animators = new ArrayList<>();

    // Dot i starts its cycle starDelays[i] milliseconds late: 120 apart for dots 0 to 6, then 60.
    int[] starDelays = new int[]{0, 120, 240, 360, 480, 600, 720, 780, 840};

    for (int i = 0; i < 8; i++) {
      final int index = i;

      // Each cycle shrinks the dot to 40 percent and back within 1000 ms and repeats forever.
      ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 0.4f, 1f);
      scaleAnimator.setDuration(1000);
      scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
      scaleAnimator.setStartDelay(starDelays[i]);
      scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override public void onAnimationUpdate(ValueAnimator animation) {
          scales[index] = (Float) animation.getAnimatedValue();
          invalidateView();
        }
      });
      // Animators are started here as well as returned, so the caller receives them already
      // running.
      scaleAnimator.start();

      // Alpha uses the same delay and timing and fades to 77 of 255 and back, so size and opacity
      // pulse together.
      ValueAnimator alphaAnimator = ValueAnimator.ofInt(255, 77, 255);
      alphaAnimator.setDuration(1000);
      alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
      alphaAnimator.setStartDelay(starDelays[i]);
      alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override public void onAnimationUpdate(ValueAnimator animation) {
          alphas[index] = (int) animation.getAnimatedValue();
          invalidateView();
        }
      });

      alphaAnimator.start();
      animators.add(scaleAnimator);
      animators.add(alphaAnimator);
    }

    return animators;
  }

  public final class Point {
    public float x, y;

    public Point(float x, float y) {
      this.x = x;
      this.y = y;
    }
  }
}
