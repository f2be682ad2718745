/*
 * Extends FrameLayout while implementing ca0, whose methods cover reveal info, a scrim color and
 * an overlay drawable; isOpaque and draw defer wholly to FrameLayout, so opacity and drawing match
 * a plain frame.
 */
package com.umeng.pro;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A FrameLayout that supports the circular reveal animation.
 */
public class ba0 extends FrameLayout implements ca0 {

  /**
   * Protected, so only subclasses and classes in this package can create it; FrameLayout receives
   * a null Context.
   */
  protected ba0() {
    super(null);
  }

  @Override
  public void a() {
    throw null;
  }

  @Override
  public void b() {
    throw null;
  }

  @Override
  public boolean isOpaque() {
    return super.isOpaque();
  }

  /**
   * Lint's missing-super-call check is suppressed here, though the body still calls super.draw.
   */
  @SuppressLint("MissingSuperCall")
  @Override
  public void draw(@NonNull Canvas canvas) {
    // Drawing is handed straight to FrameLayout with nothing added before or after.
    super.draw(canvas);
  }

  @Override
  public void setRevealInfo(@Nullable ca0.e revealInfo) {
    throw null;
  }

  @Nullable
  @Override
  public ca0.e getRevealInfo() {
    throw null;
  }

  @Override
  public void setCircularRevealScrimColor(@ColorInt int color) {
    throw null;
  }

  @Override
  public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
    throw null;
  }

  @Override
  public int getCircularRevealScrimColor() {
    throw null;
  }

  @Nullable
  public Drawable getCircularRevealOverlayDrawable() {
    throw null;
  }

}
