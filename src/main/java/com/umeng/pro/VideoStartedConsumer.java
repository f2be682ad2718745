/*
 * Consumer that reports a video start to each VideoViewabilityTracker it receives, passing the
 * duration and volume captured at construction; any other argument type fails the cast.
 */
package com.umeng.pro;

import com.smaato.sdk.core.analytics.VideoViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;

public final class VideoStartedConsumer implements Consumer {
    private final float duration;
    private final float volume;

    public VideoStartedConsumer(float duration, float volume) {
        this.duration = duration;
        this.volume = volume;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object tracker) {
        ((VideoViewabilityTracker) tracker).trackStarted(this.duration, this.volume);
    }
}
