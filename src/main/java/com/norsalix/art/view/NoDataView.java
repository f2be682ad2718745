/*
 * Empty-state view with a title, subtitle, icon and button inflated from view_no_data. When
 * ThemeConfig.themeEnabled is set at construction, the text colour, icon and button background
 * come from resource ids passed through ThemeConfig.INSTANCE.resolve; otherwise the layout's own
 * resources stay. Callers fill in the text with setTitleAndSubtitle and the action with
 * setButtonOnClickListener.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.R;
import com.umeng.pro.ThemeConfig;

public final class NoDataView extends ConstraintLayout {
  public final AppCompatTextView titleView;
  public final AppCompatTextView subtitleView;
  public final AppCompatTextView buttonView;

  {
    // Runs after super(...) in each constructor, so the context exists and the three fields are
    // set before any constructor body.
    LayoutInflater.from(getContext()).inflate(R.layout.view_no_data, this, true);
    titleView = findViewById(R.id.tv_no_data_title);
    subtitleView = findViewById(R.id.tv_no_data_subtitle);
    buttonView = findViewById(R.id.tv_no_data_button);

    if (ThemeConfig.themeEnabled) {
      int color = getContext().getResources().getColor(ThemeConfig.INSTANCE.resolve(R.color.no_data_text));
      titleView.setTextColor(color);
      subtitleView.setTextColor(color);
      AppCompatImageView iconView = findViewById(R.id.iv_no_data_icon);
      iconView.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.img_empty));
      buttonView.setBackgroundResource(ThemeConfig.INSTANCE.resolve(R.drawable.bg_no_data_button));
    }
  }

  /**
   * Both arguments are string resource ids, not text.
   */
  public final void setTitleAndSubtitle(int title, int subtitle) {
    titleView.setText(getContext().getString(title));
    subtitleView.setText(getContext().getString(subtitle));
  }

  /**
   * Unlike ListNoDataView, the listener is attached directly with no analytics wrapper.
   */
  public final void setButtonOnClickListener(View.OnClickListener listener) {
    buttonView.setOnClickListener(listener);
  }

  public NoDataView(Context context) {
    this(context, null);
  }

  public NoDataView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
