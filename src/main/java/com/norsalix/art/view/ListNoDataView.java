/*
 * Shows the network-error empty state inflated from layout_list_no_data and logs an analytics
 * event each time one is created; clicks on its try-again text reach the caller's listener through
 * TryAgainClickListener, which logs a second event after it.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.R;
import com.umeng.pro.AnalyticsReporter;

public final class ListNoDataView extends ConstraintLayout {
  public final AppCompatTextView tryAgainView;

  {
    // The initializer runs after super(...) in every constructor, so getContext() is already set
    // here.
    LayoutInflater.from(getContext()).inflate(R.layout.layout_list_no_data, this, true);
    tryAgainView = findViewById(R.id.tv_try_again);

    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Nodata_NetworkError_onCreate", null, 2);
  }

  public ListNoDataView(Context context) {
    this(context, null);
  }

  public ListNoDataView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ListNoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public final void setButtonOnClickListener(View.OnClickListener listener) {
    tryAgainView.setOnClickListener(new TryAgainClickListener(listener));
  }
}
