package com.umeng.pro;

import android.os.Bundle;

/**
 * The event logger that PaintingApplication hands the SmartCross SDK (gm3.b.a): the SDK's
 * events are reported as the app's own.
 */
public final class SmartCrossEventLogger implements gm3.EventLogger {
    @Override
    public void logEvent(String eventName, Bundle params) {
        AnalyticsReporter.logEvent(eventName, params != null ? params : new Bundle());
    }
}
