/*
 * Consumer that registers a stored ad view and its parameters with the viewability tracker it is
 * given.
 */
package com.umeng.pro;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTracker;

import java.util.Map;

public final class ViewabilityRegistrar implements Consumer {
    private final View adView;
    private final Map adViewParams;

    /**
     * Any argument that is not an OMVideoViewabilityTracker throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((OMVideoViewabilityTracker) obj).registerAdView(this.adView, this.adViewParams);
    }

    public ViewabilityRegistrar(View view, Map map) {
        this.adView = view;
        this.adViewParams = map;
    }
}
