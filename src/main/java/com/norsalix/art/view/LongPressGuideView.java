/*
 * Plays the long-press guide Lottie animation on an endless loop at a fixed 175 by 217 dp size,
 * ignoring touches. Playback follows visibility and attachment: it starts when the view is
 * attached while visible or is made visible, and stops when hidden or detached.
 */
package com.norsalix.art.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.umeng.pro.UiUtils;

public final class LongPressGuideView extends LottieAnimationView {
  public LongPressGuideView(Context context) {
    this(context, null);
  }

  public LongPressGuideView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LongPressGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setRepeatCount(ValueAnimator.INFINITE);
    setRepeatMode(ValueAnimator.RESTART);
    setCacheComposition(true);
    setAnimation("long_press_guide_animation.json");
    // Images the animation JSON refers to are looked up under this assets folder.
    setImageAssetsFolder("long_press_guide_animation/");
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // cancel input event from tap or click
    return true;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // playAnimation() runs on attach only while the view is visible.
    if (getVisibility() == View.VISIBLE) playAnimation();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancelling on detach stops the infinite loop from running for a view no longer on screen.
    cancelAnimation();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // super still runs first, then its result is replaced by a fixed size whatever the parent
    // allows; the (int) cast drops any fraction of the pixel value.
    setMeasuredDimension((int) UiUtils.dpToPx(175f), (int) UiUtils.dpToPx(217f));
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    if (visibility == View.VISIBLE) {
      // The isAnimating() check means a repeated VISIBLE call does not call playAnimation() a second time.
      if (!isAnimating()) playAnimation();
    } else {
      cancelAnimation();
    }
  }
}
