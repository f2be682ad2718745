/*
 * Logger with error and debug methods. Each validates its non-null arguments and, only while
 * enabled, resolves the tag through getTag. By default the logger is disabled and tagged fetch2.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;

public class FetchLogger implements DownloadLogger {

  public boolean enabled;
  public String loggingTag;

  @Override
  public void e(String message) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    if (enabled) {
      getTag();
    }
  }

  @Override
  public void e(String message, Throwable throwable) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    Intrinsics.checkParameterIsNotNull(throwable, "throwable");
    if (enabled) {
      getTag();
    }
  }

  @Override
  public void d(String message) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    if (enabled) {
      getTag();
    }
  }

  @Override
  public void d(String message, Throwable throwable) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    Intrinsics.checkParameterIsNotNull(throwable, "throwable");
    if (enabled) {
      getTag();
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  // Tags longer than 23 characters fall back to the default tag
  public final String getTag() {
    // For example, a 30-character tag yields fetch2, while a 23-character tag is returned
    // unchanged.
    return loggingTag.length() > 23 ? "fetch2" : loggingTag;
  }

  public FetchLogger() {
    this(false, "fetch2");
  }

  public FetchLogger(boolean enabled, String loggingTag) {
    // Rejecting a null tag here keeps the length call in getTag from throwing.
    Intrinsics.checkParameterIsNotNull(loggingTag, "loggingTag");
    this.enabled = enabled;
    this.loggingTag = loggingTag;
  }
}
