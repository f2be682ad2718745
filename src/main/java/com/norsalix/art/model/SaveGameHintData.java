/*
 * Cloud-save record for reward hints: the hint count plus two timestamps, each mirrored to its own
 * MiscPrefs key. applyToLocal copies each cloud value into preferences when it differs.
 * mergeLocalData reads all three local values and then either takes them outright or combines them
 * with the cloud values. When combining, it adds only hints earned beyond the default allowance
 * and keeps the later of each timestamp. clearLocalData resets the count to HintRewardManager's
 * default and removes both timestamps.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.umeng.pro.HintRewardManager;
import kotlin.jvm.internal.Intrinsics;
import com.umeng.pro.MiscPrefs;
import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonObject
public final class SaveGameHintData extends SaveGameBaseData {
  @JsonField(name = "hint_count")
  public int hintCount;

  @JsonField(name = "last_reward_timestamp")
  public long lastRewardTimestamp;

  @JsonField(name = "periodical_fill_timestamp")
  public long periodicalFillTimeStamp;

  @Override
  public void applyToLocal(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Each of the three values is compared and written separately, so only the keys that changed
    // are touched.
    int hintCountLocal = MiscPrefs.INSTANCE.getInt2(context, "prefRewardHintCount");
    if (hintCountLocal != getHintCount()) {
      MiscPrefs.INSTANCE.putInt3(context, "prefRewardHintCount", getHintCount());
    }

    long rewardTimestampLocal = MiscPrefs.INSTANCE.getLong2(context, "prefLastRewardHintTimestamp");
    if (rewardTimestampLocal != getLastRewardTimestamp()) {
      MiscPrefs.INSTANCE.putLong3(context, "prefLastRewardHintTimestamp", getLastRewardTimestamp());
    }

    long periodicalFillTimestampLocal = MiscPrefs.INSTANCE.getLong2(context, "prefPeriodicalHintFillTimestamp");
    if (periodicalFillTimestampLocal != getPeriodicalFillTimeStamp()) {
      MiscPrefs.INSTANCE.putLong3(context, "prefPeriodicalHintFillTimestamp", getPeriodicalFillTimeStamp());
    }
  }

  @Override
  public void mergeLocalData(Context context, boolean override, boolean merge) {
    Intrinsics.checkNotNullParameter(context, "context");
    // All three local values are read before the branch, whichever flags are set.
    int hintCountLocal = MiscPrefs.INSTANCE.getInt2(context, "prefRewardHintCount");
    long lastRewardTimestampLocal = MiscPrefs.INSTANCE.getLong2(context, "prefLastRewardHintTimestamp");
    long periodicalFillTimestampLocal = MiscPrefs.INSTANCE.getLong2(context, "prefPeriodicalHintFillTimestamp");

    // override wins over merge; with neither flag set, the cloud values stay unchanged.
    if (override) {
      setHintCount(hintCountLocal);
      setLastRewardTimestamp(lastRewardTimestampLocal);
      setPeriodicalFillTimeStamp(periodicalFillTimestampLocal);
    } else if (merge) {
      int defaultHintCount = HintRewardManager.DEFAULT_REWARD_HINT_COUNT;
      // Example with a default of D: cloud 8 and local D + 3 give 8 + 3 = 11. A local count at or
      // below D adds nothing, so spending never reduces the cloud count.
      setHintCount(getHintCount() +  Math.max(hintCountLocal - defaultHintCount, 0));
      // Reads the fields directly, which matches the getters. Keeping the larger timestamp means
      // cloud 1000 and local 1500 gives 1500.
      setLastRewardTimestamp(Math.max(lastRewardTimestamp, lastRewardTimestampLocal));
      setPeriodicalFillTimeStamp(Math.max(periodicalFillTimeStamp, periodicalFillTimestampLocal));
    }
  }

  public final int getHintCount() {
    return hintCount;
  }

  public final void setHintCount(int hintCount) {
    this.hintCount = hintCount;
  }

  public final long getLastRewardTimestamp() {
    return lastRewardTimestamp;
  }

  public final void setLastRewardTimestamp(long lastRewardTimestamp) {
    this.lastRewardTimestamp = lastRewardTimestamp;
  }

  public final long getPeriodicalFillTimeStamp() {
    return periodicalFillTimeStamp;
  }

  public final void setPeriodicalFillTimeStamp(long periodicalFillTimeStamp) {
    this.periodicalFillTimeStamp = periodicalFillTimeStamp;
  }

  public SaveGameHintData(int hintCount, long lastRewardTimestamp, long periodicalFillTimeStamp) {
    this.hintCount = hintCount;
    this.lastRewardTimestamp = lastRewardTimestamp;
    this.periodicalFillTimeStamp = periodicalFillTimeStamp;
  }

  // bits of defaultMask select the default value of the matching argument
  public SaveGameHintData(int hintCount, long lastRewardTimestamp, long periodicalFillTimeStamp, int defaultMask, DefaultConstructorMarker placeholder2) {
    // Bit 0x1 takes HintRewardManager's default count, and bits 0x2 and 0x4 set the matching
    // timestamp to 0.
    this((defaultMask & 0x1) != 0 ? HintRewardManager.DEFAULT_REWARD_HINT_COUNT : hintCount,
        (defaultMask & 0x2) != 0 ? 0 : lastRewardTimestamp,
        (defaultMask & 0x4) != 0 ? 0 : periodicalFillTimeStamp);
  }

  public SaveGameHintData() {
    // Mask 7 sets all three bits, so each zero argument is replaced by its default.
    this(0,0,0,7,null);
  }

  public static final Companion Companion = new Companion(null);
  /** The local data in this form, for Kotlin callers (CloudSaveManager). */
  public static SaveGameHintData getLocalData(Context context) {
    return Companion.getLocalData(context);
  }
  public static final class Companion {
    @WorkerThread
    public final void clearLocalData(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // The count is written back as the default, while the timestamps are removed, so later reads
      // get whatever MiscPrefs returns for a missing key.
      MiscPrefs.INSTANCE.putInt3(context, "prefRewardHintCount", HintRewardManager.DEFAULT_REWARD_HINT_COUNT);
      MiscPrefs.INSTANCE.remove2(context, "prefLastRewardHintTimestamp");
      MiscPrefs.INSTANCE.remove2(context, "prefPeriodicalHintFillTimestamp");
    }

    @WorkerThread
    public final SaveGameHintData getLocalData(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // The three preferences are read as stored, with no merging or adjustment.
      return new SaveGameHintData(
          MiscPrefs.INSTANCE.getInt2(context, "prefRewardHintCount"),
          MiscPrefs.INSTANCE.getLong2(context, "prefLastRewardHintTimestamp"),
          MiscPrefs.INSTANCE.getLong2(context, "prefPeriodicalHintFillTimestamp"));
    }

    public Companion() {}

    public Companion(DefaultConstructorMarker placeHolder) {
      this();
    }
  }
}
