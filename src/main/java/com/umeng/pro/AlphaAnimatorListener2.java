/*
 * Animator update listener that copies each animated value into the held icon view's alpha.
 */
package com.umeng.pro;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public class AlphaAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
   public final IconHolder holder;

   public AlphaAnimatorListener2(IconHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onAnimationUpdate(@NonNull ValueAnimator animator) {
      // The animator must produce Float values, or this cast throws ClassCastException.
      float alpha = (Float) animator.getAnimatedValue();
      this.holder.iconView.setAlpha(alpha);
   }
}
