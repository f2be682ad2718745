/*
 * Corner size equal to another RatioProvider's size for the same rect plus a fixed increment,
 * never below zero. Nested instances are flattened when built, so equals and hashCode compare one
 * base provider and one summed increment.
 */
package com.umeng.pro;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

/** A shape size implementation that adds an increment to another {@link RatioProvider}. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AddedCornerSize implements RatioProvider {

  public final float addedSize;
  @NonNull public final RatioProvider cornerSize;

  /**
   * Example: wrapping AddedCornerSize(2, base) with an added 3 walks the chain once and stores
   * base with addedSize 5, so a built instance never wraps another AddedCornerSize.
   */
  public AddedCornerSize(float addedSize, @NonNull RatioProvider cornerSize) {
    while (cornerSize instanceof AddedCornerSize) {
      addedSize += ((AddedCornerSize) cornerSize).addedSize;
      cornerSize = ((AddedCornerSize) cornerSize).cornerSize;
    }
    this.cornerSize = cornerSize;
    this.addedSize = addedSize;
  }

  @Override
  public float getDimension(@NonNull RectF rectF) {
    // Example: a base size of 4 with addedSize -6 gives -2, which is returned as 0.
    return Math.max(0.0F, cornerSize.getDimension(rectF) + addedSize);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AddedCornerSize)) {
      return false;
    }
    AddedCornerSize that = (AddedCornerSize) o;
    return cornerSize.equals(that.cornerSize) && addedSize == that.addedSize;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {cornerSize, addedSize});
  }
}
