/*
 * Runnable that reports the end of an ad's video playback to a listener, passing the converted ad,
 * the percentage played and whether it was watched in full.
 */
package com.umeng.pro;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public final class VideoPlaybackNotifier implements Runnable {
    public final AppLovinAdVideoPlaybackListener listener;
    public final AppLovinAd ad;
    public final double percentPlayed;
    public final boolean fullyWatched;


    public VideoPlaybackNotifier(AppLovinAdVideoPlaybackListener listener, AppLovinAd ad, double percentPlayed, boolean fullyWatched) {

        this.listener = listener;
        this.ad = ad;
        this.percentPlayed = percentPlayed;
        this.fullyWatched = fullyWatched;
    }

    @Override
    public void run() {
        // Any Throwable from the conversion or the listener is swallowed, so a failing listener
        // cannot break the thread running this task.
        try {
            listener.videoPlaybackEnded(AppLovinAdConverter.convert(ad), percentPlayed, fullyWatched);
        } catch (Throwable ignored) {
        }
    }
}
