/*
 * Reacts to AppLovin display callbacks for an AdHolder. The first display notifies the wrapper's
 * listener, marks the holder displayed, records the ad with two trackers and schedules a
 * PostDisplayTask on the UI thread after the configured delay. Hiding the ad dismisses the holder
 * and hands the ad back to it.
 */
package com.umeng.pro;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdkUtils;

public class AppLovinDisplayListener implements AppLovinAdDisplayListener {
    public final AdHolder owner;

    @Override // com.applovin.sdk.AppLovinAdDisplayListener
    public void adDisplayed(AppLovinAd appLovinAd) {
        // The displayed flag turns repeat display callbacks for this holder into no-ops.
        if (!this.owner.displayed) {
            AdHolder adHolder = this.owner;
            AppLovinAdConverter.notifyAdDisplayed(adHolder.adWrapper.displayListener, appLovinAd);
            adHolder.displayed = true;
            adHolder.sdk.displayTracker.track(appLovinAd);
            adHolder.sdk.displayRecorder.track(appLovinAd);
            AppLovinSdkUtils.runOnUiThreadDelayed(new PostDisplayTask(adHolder), adHolder.sdk.getSetting(ConfigKeys.POST_DISPLAY_DELAY_MS).longValue());
        }
    }

    @Override // com.applovin.sdk.AppLovinAdDisplayListener
    public void adHidden(AppLovinAd appLovinAd) {
        AdHolder adHolder = this.owner;
        adHolder.dismiss();
        adHolder.handleAdHidden(appLovinAd);
    }

    public AppLovinDisplayListener(AdHolder adHolder) {
        this.owner = adHolder;
    }
}
