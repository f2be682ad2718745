/*
 * Runnable that, when run, converts the stored ad with AppLovinAdConverter and passes it to the
 * click listener. Anything thrown is swallowed, so a listener failure never escapes run.
 */
package com.umeng.pro;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

public final class AdClickNotifier implements Runnable {
    public final AppLovinAdClickListener adClickListener;
    public final AppLovinAd ad;

    public AdClickNotifier(AppLovinAdClickListener adClickListener, AppLovinAd ad) {
        this.adClickListener = adClickListener;
        this.ad = ad;
    }

    @Override
    public void run() {
        try {
            adClickListener.adClicked(AppLovinAdConverter.convert(ad));
        } catch (Throwable ignored) {
        }
    }
}
