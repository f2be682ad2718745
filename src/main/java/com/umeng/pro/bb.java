package com.umeng.pro;

import android.view.View;

/**
 * Delegate that clicks on a button instead when the delegated view is clicked.
 */
public class bb implements View.OnClickListener {

  public final ma a;

  public bb(ma target) {
    this.a = target;
  }

  @Override
  public void onClick(View view) {
    // A click on any view is forwarded as a click on the target's D.
    a.D.performClick();
  }

}
