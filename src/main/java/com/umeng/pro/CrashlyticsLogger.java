/*
 * Level gate for a tag: isLoggable passes when level is at or below the requested level, or when
 * Android's per-tag setting allows it. At the default INFO (4), ERROR (6) passes, while DEBUG (3)
 * needs the tag enabled.
 */
package com.umeng.pro;

import android.util.Log;

public class CrashlyticsLogger {

  public static final CrashlyticsLogger DEFAULT = new CrashlyticsLogger("FirebaseCrashlytics");

  public final String tag;

  public int level;

  public CrashlyticsLogger(String tag) {
    this.tag = tag;
    level = Log.INFO;
  }

  public final boolean isLoggable(int logLevel) {
    return level <= logLevel || Log.isLoggable(tag, logLevel);
  }

  public void debug(String msg, Throwable tr) {
    isLoggable(Log.DEBUG);
  }

  public void error(String msg, Throwable tr) {
    isLoggable(Log.ERROR);
  }
}
