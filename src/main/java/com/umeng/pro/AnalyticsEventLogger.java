/*
 * Analytics listener whose logEvent ignores the event name and bundle and only checks
 * CrashlyticsLogger.DEFAULT, throwing NullPointerException (throw null) when it is null.
 */
package com.umeng.pro;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnalyticsEventLogger implements AnalyticsListener {
    @Override
    public void logEvent(@NonNull String name, @Nullable Bundle bundle) {
        if (CrashlyticsLogger.DEFAULT == null) {
            throw null;
        }
    }
}
