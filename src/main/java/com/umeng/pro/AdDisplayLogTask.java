/*
 * Runnable that captures a fullscreen ad, a timestamp and an ad unit id when it is built; its run
 * method reads values off the ad and then returns without storing anything.
 */
package com.umeng.pro;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public class AdDisplayLogTask implements Runnable {
    public final String adUnitId;
    public final MaxFullscreenAdImpl ad;
    public final long timestamp;

    /**
     * The parameter order (ad, timestamp, id) differs from the field order, and each final field
     * is set exactly once here.
     */
    public AdDisplayLogTask(MaxFullscreenAdImpl maxFullscreenAdImpl, long j, String str) {
        this.ad = maxFullscreenAdImpl;
        this.timestamp = j;
        this.adUnitId = str;
    }

    @Override
    public void run() {
        // The ad's values are read but not used
        MaxAdBase ad = this.ad;
        String tag = ad.tag;
        ad.adFormat.getDisplayName().toLowerCase();
        String adUnitId = this.ad.adUnitId;
    }
}
