/*
 * Consumer that keeps one view and, on accept, casts its argument to ViewHandler and calls attach
 * with that view.
 */
package com.umeng.pro;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ViewAttachConsumer implements Consumer {
  private final View view;

  @Override
  public final void accept(Object attachHandler) {
    View target = this.view;
    ((ViewHandler) attachHandler).attach(target);
  }

  public ViewAttachConsumer(View view) {
    this.view = view;
  }
}
