/*
 * Shares two maps with AdManager, both keyed by adId: interstitials holds loaded ads and
 * insShowCallbacks holds show callbacks. Show events look up their callback when they fire, so
 * they are reported only while one is registered.
 */
package com.umeng.pro;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Events of one AdMob interstitial: its load goes to the load callback, and once shown, its
 * show, click and close go to the callback that AdManager.showInsAd was given.
 */
public final class InterstitialLoadListener extends AdListener {
    public final AdManager manager;
    public final AdManager.AdCallback loadCallback;
    public final boolean removeOnClose;
    public final String adId;
    public final InterstitialAd ad;

    public InterstitialLoadListener(AdManager manager, AdManager.AdCallback loadCallback, boolean removeOnClose, String adId, InterstitialAd ad) {
        this.manager = manager;
        this.loadCallback = loadCallback;
        this.removeOnClose = removeOnClose;
        this.adId = adId;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        // The ad is stored before the load callback runs, so that callback can already find it
        // under adId. A later load under the same id replaces it.
        manager.interstitials.put(adId, ad);
        if (loadCallback != null) {
            loadCallback.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (loadCallback != null) {
            // The AdMob error code is passed on as a string, and nothing is put into
            // interstitials.
            loadCallback.onError(String.valueOf(errorCode));
        }
    }

    @Override
    public void onAdOpened() {
        AdManager.AdCallback callback = manager.insShowCallbacks.get(adId);
        if (callback != null) {
            callback.onAdShown();
        }
    }

    @Override
    public void onAdClicked() {
        AdManager.AdCallback callback = manager.insShowCallbacks.get(adId);
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (removeOnClose) {
            manager.interstitials.remove(adId);
        }
        // remove, unlike the get calls above, drops the show callback, so its close is delivered
        // only once.
        AdManager.AdCallback callback = manager.insShowCallbacks.remove(adId);
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
