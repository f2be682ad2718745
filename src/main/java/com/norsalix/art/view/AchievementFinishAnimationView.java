/*
 * Lottie view that plays a fixed achievement animation once, from the start, each time it is
 * attached to a window, and cancels it on detach. It measures itself to a fixed 290dp square
 * whatever the parent allows, and consumes every touch so taps do not reach views beneath it.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.umeng.pro.DensityUtil;
import kotlin.jvm.internal.Intrinsics;

public final class AchievementFinishAnimationView extends LottieAnimationView {
   public AchievementFinishAnimationView(Context context, AttributeSet attrs, int defStyleAttrs) {
      super(context, attrs, defStyleAttrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.setRepeatCount(0);
      this.setRepeatMode(LottieDrawable.RESTART);
      // With composition caching off, each new instance parses the asset again.
      this.setCacheComposition(false);
      this.setAnimation("achievement_finish_animation.json");
   }

   public AchievementFinishAnimationView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public AchievementFinishAnimationView(Context context) {
      this(context, (AttributeSet) null);
   }

   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.playAnimation();
   }

   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.cancelAnimation();
   }

   public boolean onTouchEvent(MotionEvent event) {
      return true;
   }

   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // super.onMeasure runs first, then its result is replaced; the float from dpToPx is
      // truncated to whole pixels.
      this.setMeasuredDimension((int) DensityUtil.dpToPx(290.0F), (int) DensityUtil.dpToPx(290.0F));
   }
}
