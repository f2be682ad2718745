/*
 * Groups a LocationManager with the app's metadata so both can be passed as one value. The
 * constructor passes each argument through Objects.requireNonNull before storing it, and neither
 * field can be reassigned.
 */
package com.umeng.pro;

import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.Objects;

public final class LocationAndAppData {
    @NonNull
    public final LocationManager locationManager;

    @NonNull
    public final AppMetaData appMetaData;

    public LocationAndAppData(@NonNull LocationManager locationManager, @NonNull AppMetaData appMetaData) {
        this.locationManager = (LocationManager) Objects.requireNonNull(locationManager);
        this.appMetaData = (AppMetaData) Objects.requireNonNull(appMetaData);
    }
}
