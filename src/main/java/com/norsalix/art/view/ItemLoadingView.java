package com.norsalix.art.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.umeng.pro.UiUtils;

/**
 * Looping loading spinner with a fixed small square size. Like the other Lottie views here, it
 * swallows all touches.
 */
public final class ItemLoadingView extends LottieAnimationView {
  public ItemLoadingView(Context context) {
    this(context, null);
  }

  public ItemLoadingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ItemLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setRepeatCount(ValueAnimator.INFINITE);
    setRepeatMode(ValueAnimator.RESTART);
    setCacheComposition(true);
    setAnimation("item_loading.json");
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // cancel input event from tap or click
    return true;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only a visible view calls playAnimation() on attach, so a hidden spinner stays idle.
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
    // Both sides come from 20f, whatever the parent's measure specs asked for.
    setMeasuredDimension((int) UiUtils.dpToPx(20f), (int) UiUtils.dpToPx(20f));
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    if (visibility == View.VISIBLE) {
      // The isAnimating() check stops a second VISIBLE call from calling playAnimation() again.
      if (!isAnimating()) playAnimation();
    } else {
      cancelAnimation();
    }
  }
}
