/*
 * Reads the total private clean memory from a Debug.MemoryInfo and holds one ModernStats as
 * DEFAULT. Both stats classes have no members and private constructors, so they are created only
 * inside MemoryStats.
 */
package com.umeng.pro;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Debug;

/**
 * Simple wrapper around {@link Debug.MemoryInfo}.
 */
public class MemoryStats {
  public static final BaseStats DEFAULT = new ModernStats();

  public static int getTotalPrivateClean(Debug.MemoryInfo memInfo) {
    return memInfo.getTotalPrivateClean();
  }

  public static class BaseStats {
    private BaseStats() {
    }
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static class ModernStats extends BaseStats {
    private ModernStats() {
    }
  }
}
