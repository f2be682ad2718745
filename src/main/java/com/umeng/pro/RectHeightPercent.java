/*
 * Sizes something as a fixed share of a rect's height, with equality based on that fraction.
 */
package com.umeng.pro;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import java.util.Arrays;

/** A size computed as a fraction of the rect's height. */
public final class RectHeightPercent implements rc0 {
  public final float fraction;

  /**
   * The FloatRange annotation is only a lint hint, so values outside 0 to 1 are stored as given.
   */
  public RectHeightPercent(@FloatRange(from = 0.0, to = 1.0) float fraction) {
    this.fraction = fraction;
  }

  @Override
  public float a(@NonNull RectF rect) {
    // A fraction of 0.25 on a rect 200 tall gives 50.
    return rect.height() * fraction;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof RectHeightPercent)) {
      return false;
    }
    RectHeightPercent that = (RectHeightPercent) object;
    return fraction == that.fraction;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {fraction});
  }
}
