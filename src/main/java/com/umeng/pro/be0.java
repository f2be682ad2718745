package com.umeng.pro;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public class be0 extends ie0 {

  public be0(@NonNull TextInputLayout textInputLayout) {
    super(textInputLayout);
  }

  // Removes the end icon's click and long-click listeners.
  @Override
  public void a() {
    // Passing null clears each listener, so neither click nor long click stays active.
    a.setEndIconOnClickListener(null);
    a.setEndIconOnLongClickListener(null);
  }
}
