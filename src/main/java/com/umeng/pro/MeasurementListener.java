/*
 * Forwards measurement SDK events to the AnalyticsClient. An event whose name is in the bridge's
 * registeredEvents is sent as message code 2 with its encoded name under "events"; any other event
 * is ignored.
 */
package com.umeng.pro;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class MeasurementListener implements AppMeasurementSdk.OnEventListener {
    public final MeasurementEventBridge config;

    public MeasurementListener(MeasurementEventBridge mMEventBridge) {
        this.config = mMEventBridge;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        if (this.config.registeredEvents.contains(str2)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("events", EventNameEncoder.encode(str2));
            ((AnalyticsClient) this.config.listener).onMessage(2, bundle2);
        }
    }
}
