/*
 * Lottie view for the open-gift animation, with composition caching on so later instances can
 * reuse the parsed asset. It measures itself to a fixed 100dp square whatever the parent allows
 * and consumes every touch. It never starts or stops playback itself, so callers must play it.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.umeng.pro.DensityUtil;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleHintsOpenGiftView extends LottieAnimationView {
   public DoubleHintsOpenGiftView(Context context, AttributeSet attrs, int defStyleAttrs) {
      super(context, attrs, defStyleAttrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.setCacheComposition(true);
      this.setAnimation("painting_open_gift_animation.json");
   }

   public DoubleHintsOpenGiftView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public DoubleHintsOpenGiftView(Context context) {
      this(context, (AttributeSet) null);
   }

   public boolean onTouchEvent(MotionEvent event) {
      return true;
   }

   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.setMeasuredDimension((int) DensityUtil.dpToPx(100.0F), (int) DensityUtil.dpToPx(100.0F));
   }
}
