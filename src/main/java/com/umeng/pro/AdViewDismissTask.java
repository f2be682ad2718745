/*
 * Closes whichever ad dialog the controller currently shows, then tells the ad view's listener on
 * the UI thread that the ad closed.
 */
package com.umeng.pro;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinSdkUtils;

public class AdViewDismissTask implements Runnable {
    public final AdViewController owner;

    @Override // java.lang.Runnable
    public void run() {
        // Nothing to do when neither dialog is open.
        if (this.owner.activeDialog == null && this.owner.fallbackDialog == null) {
            return;
        }
        // The ad is read before dismissal, preferring the active dialog over the fallback, because
        // the matching field is cleared just below.
        CachedAd ad = this.owner.activeDialog != null ? this.owner.activeDialog.cachedAd : this.owner.fallbackDialog.cachedAd;
        if (this.owner.activeDialog != null) {
            this.owner.activeDialog.dismiss();
            this.owner.activeDialog = null;
        } else {
            this.owner.fallbackDialog.dismiss();
            this.owner.fallbackDialog = null;
        }
        final AppLovinAdViewEventListener eventListener = this.owner.eventListener;
        final AppLovinAdView adView = (AppLovinAdView) this.owner.adView;
        // The close event is posted only when both the ad and a listener exist; the dialog is
        // dismissed either way.
        if (ad == null || eventListener == null) {
            return;
        }
        AppLovinSdkUtils.runOnUiThread(new AdClosedRunnable(eventListener, ad, adView));
    }

    public AdViewDismissTask(AdViewController adViewController) {
        this.owner = adViewController;
    }
}
