/*
 * Cloud-save record for the diamond balance, mirrored to the "prefDiamondCount" preference through
 * MiscPrefs. A new account starts at 10 diamonds, which is also the default for new instances, for
 * merge and snapshot reads of the preference, and for clearLocalData. applyToLocal copies the
 * cloud count into preferences. mergeLocalData folds the local count into this record, either
 * replacing it or adding only what the device earned beyond the starting 10.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import com.umeng.pro.MiscPrefs;
import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonObject
public final class SaveGameDiamondData extends SaveGameBaseData {
  @JsonField(name = "diamond_count")
  public int diamondCount;

  @Override
  public void applyToLocal(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The preference is written only when the values differ, which avoids a redundant write.
    int localDiamondCount = MiscPrefs.INSTANCE.getInt2(context, "prefDiamondCount");
    if (localDiamondCount != getDiamondCount()) {
      MiscPrefs.INSTANCE.putInt3(context, "prefDiamondCount", getDiamondCount());
    }
  }

  @Override
  public void mergeLocalData(Context context, boolean override, boolean merge) {
    Intrinsics.checkNotNullParameter(context, "context");
    // A missing preference reads as the starting balance of 10.
    int localDiamondCount = MiscPrefs.INSTANCE.getInt5(context, "prefDiamondCount", 10);
    // override takes precedence over merge; when both flags are false the cloud count is kept
    // unchanged.
    if (override) {
      setDiamondCount(localDiamondCount);
    } else if (merge) {
      int initialDiamondCount = 10;
      // Example: cloud 25 with local 14 gives 25 + max(14 − 10, 0) = 29. Local 7 gives 25 + 0 =
      // 25, so local spending below the start never lowers the cloud count.
      setDiamondCount(getDiamondCount() + Math.max(localDiamondCount - initialDiamondCount, 0));
    }
  }

  public final int getDiamondCount() {
    return diamondCount;
  }

  public final void setDiamondCount(int diamondCount) {
    this.diamondCount = diamondCount;
  }

  public SaveGameDiamondData(int diamondCount) {
    this.diamondCount = diamondCount;
  }

  // bit 0 of defaultMask selects the initial diamond amount
  public SaveGameDiamondData(int diamondCount, int defaultMask, DefaultConstructorMarker placeholder2) {
    // Bit 0x1 replaces the argument with the starting balance of 10.
    this((defaultMask & 0x1) != 0 ? 10 : diamondCount);
  }

  public SaveGameDiamondData() {
    // Mask 1 discards the 0, so new SaveGameDiamondData() holds 10 diamonds, and the mapper starts
    // from that value.
    this(0, 1, null);
  }

  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  /** The local data in this form, for Kotlin callers (CloudSaveManager). */
  public static SaveGameDiamondData getLocalData(Context context) {
    return Companion.getLocalData(context);
  }

  public static final class Companion {
    /**
     * Resets the preference to the starting balance instead of removing the key.
     */
    @WorkerThread
    public final void clearLocalData(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      MiscPrefs.INSTANCE.putInt3(context, "prefDiamondCount", 10);
    }

    /**
     * Reads with the same default of 10 that mergeLocalData uses, so both paths agree on a missing
     * preference.
     */
    @WorkerThread
    public final SaveGameDiamondData getLocalData(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      int localData = MiscPrefs.INSTANCE.getInt5(context, "prefDiamondCount", 10);
      return new SaveGameDiamondData(localData);
    }

    public Companion() {}

    public Companion(DefaultConstructorMarker placeholder2) {
      this();
    }
  }
}
