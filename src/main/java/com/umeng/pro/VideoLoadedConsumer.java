/*
 * Holds one set of video properties. Each call to accept reports a loaded event, with those
 * properties, to the given open-measurement viewability tracker.
 */
package com.umeng.pro;

import com.smaato.sdk.core.analytics.VideoViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTracker;

public final class VideoLoadedConsumer implements Consumer<OMVideoViewabilityTracker> {

    private final VideoViewabilityTracker.VideoProps props;

    public VideoLoadedConsumer(final VideoViewabilityTracker.VideoProps props) {
        this.props = props;
    }

    @Override
    public final void accept(final OMVideoViewabilityTracker omVideoViewabilityTracker) {
        omVideoViewabilityTracker.trackLoaded(props);
    }
}
