/*
 * Reports the volume captured at construction to each accepted VideoViewabilityTracker; any other
 * object fails the cast with ClassCastException.
 */
package com.umeng.pro;

import com.smaato.sdk.core.analytics.VideoViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;

public final class VolumeChangeConsumer implements Consumer {
  private final float volume;

  public VolumeChangeConsumer(float f) {
    this.volume = f;
  }

  @Override
  public final void accept(Object obj) {
    ((VideoViewabilityTracker) obj).trackPlayerVolumeChanged(this.volume);
  }
}
