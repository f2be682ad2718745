/*
 * Checked IOException for network failures, with an optional message.
 */
package com.umeng.pro;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class NetworkIOException extends IOException {
  public NetworkIOException(@Nullable String message) {
    super(message);
  }
}
