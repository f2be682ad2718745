/*
 * Unchecked exception that carries only a message, which may be null.
 */
package com.umeng.pro;

import androidx.annotation.Nullable;

public final class ErrorMessageException extends RuntimeException {
  public ErrorMessageException(@Nullable String uncheckedException) {
    super(uncheckedException);
  }
}
