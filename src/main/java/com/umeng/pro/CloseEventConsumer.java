/*
 * Smaato consumer that, given an interstitial events cache, reports a CLOSE event for the ad id it
 * was built with.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.AdEvent;
import com.smaato.sdk.interstitial.InterstitialEventsCache;

public final class CloseEventConsumer implements Consumer<InterstitialEventsCache> {

    private final String adId;

    public CloseEventConsumer(final String adId) {
        this.adId = adId;
    }

    @Override
    public final void accept(InterstitialEventsCache cache) {
        cache.notifyEvent(this.adId, AdEvent.Type.CLOSE);
    }
}
