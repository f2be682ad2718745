/*
 * Receives a non-null CallbackResult through its single onResult method.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

public interface ResultCallback {
  void onResult(@NonNull CallbackResult result);
}
