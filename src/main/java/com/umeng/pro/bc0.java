/*
 * Run as a Runnable, it asks the system input method manager to show the soft keyboard for one
 * view.
 */
package com.umeng.pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class bc0 implements Runnable {

  /**
   * The view that gets the keyboard; its Context also supplies the input method service.
   */
  public final View a;

  public bc0(View view) {
    this.a = view;
  }

  @Override
  public void run() {
    // "input_method" is Context.INPUT_METHOD_SERVICE.
    InputMethodManager inputMethodManager = (InputMethodManager) this.a.getContext().getSystemService("input_method");
    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
    inputMethodManager.showSoftInput(this.a, 1);
  }
}
