/*
 * Runnable that tells an AppLovin ad view event listener that a fullscreen ad was closed. It
 * passes the ad through FloatValueParser.resolveAd together with the view. Any Throwable from that
 * call is caught and dropped, so run never throws to the thread that runs it.
 */
package com.umeng.pro;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public final class AdClosedRunnable implements Runnable {

    public final AppLovinAdViewEventListener listener;
    public final AppLovinAd                  ad;
    public final AppLovinAdView              view;

    public AdClosedRunnable(final AppLovinAdViewEventListener listener, final AppLovinAd ad,
                            final AppLovinAdView view) {
        this.listener = listener;
        this.ad = ad;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            listener.adClosedFullscreen(FloatValueParser.resolveAd(ad), view);
        } catch (Throwable t) {

        }
    }
}
