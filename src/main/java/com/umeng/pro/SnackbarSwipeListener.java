/*
 * Swipe-dismiss callback for a transient bottom bar: its a method hides the swiped view with GONE,
 * which also removes it from layout, then calls the bar's a method with 0.
 */
package com.umeng.pro;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarSwipeListener implements SwipeDismissBehavior.b {

  public final BaseTransientBottomBar<?> snackbar;

  public SnackbarSwipeListener(BaseTransientBottomBar<?> snackbar) {
    this.snackbar = snackbar;
  }

  @Override
  public void a(@NonNull View view) {
    view.setVisibility(View.GONE);
    snackbar.a(0);
  }
}
