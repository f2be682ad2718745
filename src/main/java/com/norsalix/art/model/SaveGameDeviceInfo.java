/*
 * Cloud-save record naming the device that wrote a save and the time it did so. The local side is
 * the device id from CloudSaveManager plus the current clock. mergeLocalData refreshes both fields
 * whatever flags it gets, and applyToLocal writes nothing back, so data in this record only
 * travels outward. The JSON mapper builds instances with the no-argument constructor and the
 * setters.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.umeng.pro.CloudSaveManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonObject
public final class SaveGameDeviceInfo extends SaveGameBaseData {
  @JsonField(name = "instance_id")
  public String instanceId;

  @JsonField(name = "timestamp")
  public Long timestamp;

  @Override
  public void applyToLocal(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // no need to do anything
  }

  @Override
  public void mergeLocalData(Context context, boolean override, boolean merge) {
    Intrinsics.checkNotNullParameter(context, "context");
    // override and merge are both ignored: every merge stamps this device's id and the call time
    // over whatever the cloud copy held.
    instanceId = CloudSaveManager.INSTANCE.getDeviceId(context);
    timestamp = System.currentTimeMillis();
  }

  public final String getInstanceId() {
    return instanceId;
  }

  public final void setInstanceId(String instanceId) {
    this.instanceId = instanceId;
  }

  public final Long getTimestamp() {
    return timestamp;
  }

  public final void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }

  public SaveGameDeviceInfo(String instanceId, Long timestamp) {
    this.instanceId = instanceId;
    this.timestamp = timestamp;
  }

  // bits of defaultMask select the default value of the matching argument
  public SaveGameDeviceInfo(String instanceId, Long timestamp, int defaultMask, DefaultConstructorMarker placeholder2) {
    // Each set bit throws away its argument and uses the default instead, so mask 3 replaces both
    // arguments and leaves neither field null.
    this((defaultMask & 0x1) != 0 ? "" : instanceId,
        (defaultMask & 0x2) != 0 ? Long.valueOf(0L) : timestamp);
  }

  public SaveGameDeviceInfo() {
    // The nulls are only placeholders, because mask 3 discards both of them.
    this((String)null, (Long)null, 3, (DefaultConstructorMarker)null);
  }

  /**
   * The single Companion instance is created when the class loads and is shared by the static
   * helpers.
   */
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  /** The local data in this form, for Kotlin callers (CloudSaveManager). */
  public static SaveGameDeviceInfo getLocalData(Context context) {
    // Delegates to the Companion so Java and Kotlin callers get the same snapshot.
    return Companion.getLocalData(context);
  }

  public static final class Companion {
    /**
     * Builds a new snapshot instead of reading stored data: the id from CloudSaveManager and the
     * current time in milliseconds.
     */
    @WorkerThread
    public final SaveGameDeviceInfo getLocalData(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new SaveGameDeviceInfo(
          CloudSaveManager.INSTANCE.getDeviceId(context),
          System.currentTimeMillis());
    }

    public Companion() {}

    public Companion(DefaultConstructorMarker placeholder2) {
      this();
    }
  }
}
