/*
 * Runnable that passes the stored ad, after AppLovinAdConverter.unwrap, to the listener's adHidden
 * callback. Any Throwable from the unwrap or the callback is caught and discarded, so it never
 * reaches the thread running it.
 */
package com.umeng.pro;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdHiddenNotifier implements Runnable {
    public final AppLovinAd ad;

    public final AppLovinAdDisplayListener listener;

    public AdHiddenNotifier(AppLovinAdDisplayListener listener, AppLovinAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        try {
            this.listener.adHidden(AppLovinAdConverter.unwrap(this.ad));
        } catch (Throwable ignored) {
        }
    }
}
