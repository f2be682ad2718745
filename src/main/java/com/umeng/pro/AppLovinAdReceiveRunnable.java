/*
 * Delivers one loaded ad to a load listener when run, so the callback can be posted to any
 * executor or thread.
 */
package com.umeng.pro;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinAdReceiveRunnable implements Runnable {
    public final AppLovinAdLoadListener listener;
    public final AppLovinAd ad;

    public AppLovinAdReceiveRunnable(AppLovinAdServiceImpl impl, AppLovinAdLoadListener listener, AppLovinAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        try{
            // Any Throwable from adReceived is caught and dropped, so a failing listener never
            // propagates out of run to the executing thread.
            listener.adReceived(ad);
        }catch (Throwable e){

        }
    }
}
