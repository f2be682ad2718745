/*
 * Forwards each AppLovin ad click to AppLovinAdConverter.onAdClicked, passing the ad listener
 * reached through the holder's host.
 */
package com.umeng.pro;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

public class AdClickListener implements AppLovinAdClickListener {
    public final AdHolder adHolder;

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        AppLovinAdConverter.onAdClicked(adHolder.host.adListener, appLovinAd);
    }

    public AdClickListener(AdHolder adHolder) {
        this.adHolder = adHolder;
    }
}
