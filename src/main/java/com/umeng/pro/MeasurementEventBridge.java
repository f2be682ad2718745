/*
 * Connects an AppMeasurementSdk to an AnalyticsClient2 listener: the constructor creates a
 * MeasurementListener bound to this bridge, registers it with the SDK, and keeps an empty set of
 * registered event names.
 */
package com.umeng.pro;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.Set;

public final class MeasurementEventBridge {
   public Set<String> registeredEvents;
   public AppMeasurementSdk measurementSdk;
   public AnalyticsClient2.Listener listener;
   public MeasurementListener eventListener;

   public MeasurementEventBridge(AppMeasurementSdk measurementSdk, AnalyticsClient2.Listener listener) {
      this.listener = listener;
      this.measurementSdk = measurementSdk;
      this.eventListener = new MeasurementListener(this);
      // Registration runs before registeredEvents is assigned, so the set is still null at that
      // moment.
      this.measurementSdk.registerOnMeasurementEventListener(this.eventListener);
      this.registeredEvents = new HashSet<>();
   }
}
