/*
 * Loading overlay that inflates item_loading_view over a white background at about 25% opacity and
 * consumes every touch.
 */
package com.norsalix.art.view;

import com.norsalix.art.R;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingView extends ConstraintLayout {
  public LoadingView(Context context) {
    this(context, null);
  }

  public LoadingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.item_loading_view, this, true);
    setBackgroundColor(Color.parseColor("#40FFFFFF"));
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Returning true claims each touch, so views underneath get no taps while the overlay covers
    // them.
    return true;
  }
}
