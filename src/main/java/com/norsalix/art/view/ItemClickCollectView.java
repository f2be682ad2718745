package com.norsalix.art.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.umeng.pro.UiUtils;

/**
 * Lottie view that loops its click animation and keeps a fixed square size. It consumes every
 * touch, so taps never reach views behind it.
 */
public final class ItemClickCollectView extends LottieAnimationView {
  public ItemClickCollectView(Context context) {
    this(context, null);
  }

  public ItemClickCollectView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ItemClickCollectView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setRepeatCount(ValueAnimator.INFINITE);
    setRepeatMode(ValueAnimator.RESTART);
    // Caching the parsed composition lets every instance reuse one parse of the asset instead of
    // reading the JSON again.
    setCacheComposition(true);
    setAnimation("collect_click_animation.json");
  }

  /** Rewinds the animation to its first frame, so the next play starts from the beginning. */
  public void f() {
    setProgress(0f);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // cancel input event from tap or click
    return true;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only a visible view calls playAnimation() on attach, so an item attached while hidden stays idle.
    if (getVisibility() == View.VISIBLE) playAnimation();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    cancelAnimation();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The size derived from 52f replaces whatever the parent's measure specs allowed, in both
    // dimensions.
    setMeasuredDimension((int) UiUtils.dpToPx(52f), (int) UiUtils.dpToPx(52f));
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    if (visibility == View.VISIBLE) {
      // The isAnimating() check keeps a repeated VISIBLE call from calling playAnimation() again.
      if (!isAnimating()) playAnimation();
    } else {
      cancelAnimation();
    }
  }
}
