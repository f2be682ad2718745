/*
 * Runnable that tells an AppLovin ad view listener the user left the application, passing the ad
 * through v2.a together with the view the ad came from.
 */
package com.umeng.pro;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public final class AdLeftApplicationTask implements Runnable {
    public final AppLovinAdViewEventListener listener;
    public final AppLovinAd ad;
    public final AppLovinAdView view;

    public AdLeftApplicationTask(AppLovinAdViewEventListener appLovinAdViewEventListener, AppLovinAd appLovinAd, AppLovinAdView appLovinAdView) {
        this.listener = appLovinAdViewEventListener;
        this.ad = appLovinAd;
        this.view = appLovinAdView;
    }

    @Override
    public void run() {
        // Any Throwable from the listener is caught and dropped, so it never reaches whichever
        // thread runs this task.
        try {
            this.listener.adLeftApplication(v2.a(this.ad), this.view);
        } catch (Throwable unused) {
        }
    }
}
