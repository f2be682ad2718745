/*
 * A PaintingTaskTagImageView whose setImageMargins ignores every call, so margins stay as the
 * layout set them.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

public final class LocalPaintingTaskTagImageView extends PaintingTaskTagImageView {
  public LocalPaintingTaskTagImageView(Context context) {
    this(context, null);
  }

  public LocalPaintingTaskTagImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LocalPaintingTaskTagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The dp argument is discarded and super is not called.
   */
  @Override
  public void setImageMargins(int dp) {
    // do nothing
  }
}
