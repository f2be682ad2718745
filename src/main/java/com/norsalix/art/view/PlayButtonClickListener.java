/*
 * Forwards each click unchanged to the wrapped listener, which PlayMusicButtonView attaches to its
 * icon.
 */
package com.norsalix.art.view;

import android.view.View;

public final class PlayButtonClickListener implements View.OnClickListener {
  public final View.OnClickListener listener;

  public PlayButtonClickListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onClick(View v) {
    listener.onClick(v);
  }
}
