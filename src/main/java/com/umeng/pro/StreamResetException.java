/*
 * IOException for a reset stream. It carries the error code both in its message and as a field
 * that callers can inspect.
 */
package com.umeng.pro;

import java.io.IOException;

public final class StreamResetException extends IOException {
  public final ErrorCode errorCode;

  public StreamResetException(ErrorCode errorCode) {
    super("stream was reset: " + errorCode);
    this.errorCode = errorCode;
  }
}
