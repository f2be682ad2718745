/*
 * A linear layout manager whose smooth scrolls move at a fixed physical speed instead of the
 * scroller's default speed.
 */
package com.umeng.pro;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {

  public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
      int position) {
    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
      @Override
      public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel is 100 divided by densityDpi. At 320 dpi that is 0.3125 ms per
        // pixel, so a 1000 px scroll takes about 312 ms. This works out to 100 ms per inch at any
        // density.
        return 100f / displayMetrics.densityDpi;
      }
    };
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }

}
