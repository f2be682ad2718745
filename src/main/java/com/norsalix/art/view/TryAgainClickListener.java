/*
 * Runs the wrapped click listener, then logs a try-again analytics event.
 */
package com.norsalix.art.view;

import android.view.View;

import com.umeng.pro.AnalyticsReporter;

public final class TryAgainClickListener implements View.OnClickListener {
  public final View.OnClickListener listener;

  public TryAgainClickListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onClick(View v) {
    // The caller's listener runs first; if it throws, the event is not logged.
    listener.onClick(v);
    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Nodata_TryAgainButton_onClick", null, 2);
  }
}
