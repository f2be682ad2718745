/*
 * Music button made of an icon and a progress bar inflated from play_music_button_view; only the
 * icon takes clicks, passed to the caller's listener through PlayButtonClickListener.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.R;

public final class PlayMusicButtonView extends ConstraintLayout {
  public final AppCompatImageView musicIcon;
  public final ProgressBar loadingBar;

  {
    LayoutInflater.from(getContext()).inflate(R.layout.play_music_button_view, this, true);
    musicIcon = findViewById(R.id.iv_play_music);
    loadingBar = findViewById(R.id.pb_loading_music);
  }

  /**
   * Sets ic_music_suspend and makes the loading bar GONE, so it stops taking space; no method here
   * shows the bar again.
   */
  public final void showPlayIcon() {
    musicIcon.setImageResource(R.drawable.ic_music_suspend);
    loadingBar.setVisibility(View.GONE);
  }

  public final void setButtonOnClickListener(View.OnClickListener listener) {
    // The listener goes on the icon, so taps on the rest of the view do not reach it.
    musicIcon.setOnClickListener(new PlayButtonClickListener(listener));
  }

  public PlayMusicButtonView(Context context) {
    this(context, null);
  }

  public PlayMusicButtonView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlayMusicButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
