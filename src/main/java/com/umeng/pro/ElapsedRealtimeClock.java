package com.umeng.pro;

import android.os.SystemClock;

/**
 * A {@link TimeSource} that uses the {@link SystemClock} to get the time elapsed since boot.
 */
public class ElapsedRealtimeClock implements TimeSource {

  @Override
  public long currentTimeMillis() {
    // Time since boot, including deep sleep. Wall-clock changes do not affect it.
    return SystemClock.elapsedRealtime();
  }
}
