/*
 * Consumer that registers a fixed view and its parameter map with whatever VideoViewabilityTracker
 * it is given.
 */
package com.umeng.pro;

import android.view.View;

import com.smaato.sdk.core.analytics.VideoViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Map;

public final class ViewTrackingConsumer implements Consumer {
    private final View view;
    private final Map adViewParams;

    /**
     * The argument must be a VideoViewabilityTracker because it is cast without a check.
     */
    @Override
    public final void accept(Object obj) {
        ((VideoViewabilityTracker) obj).registerAdView(this.view, this.adViewParams);
    }

    public ViewTrackingConsumer(View view, Map map) {
        this.view = view;
        this.adViewParams = map;
    }
}
