/*
 * Relays ad view events for one ad unit to a callback and keeps the owning manager's bookkeeping
 * in step. A pending view moves from pendingAds to loadedAds when its load succeeds, and its state
 * becomes LOADED. A failed load drops both the pending entry and its state, with state changes
 * made under the manager's shared lock.
 */
package com.umeng.pro;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class PublisherAdListener extends AdListener {

    public final AdManager.AdCallback listener;
    public final String      adUnitId;
    public final AdManager   owner;
    public final PublisherAdView adView;

    public PublisherAdListener(AdManager owner, AdManager.AdCallback listener, String adUnitId, PublisherAdView adView) {
        this.owner = owner;
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.adView = adView;
    }


    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        String errorMessage = "Error code: " + errorCode;

        // Cleanup happens only while a pending view is registered; otherwise the error is reported
        // without touching any state.
        boolean pendingAdExists = owner.pendingAds.get(adUnitId) != null;

        if (pendingAdExists) {
            synchronized (AdManager.lock) {
                owner.adStates.remove(adUnitId);
            }
            owner.pendingAds.remove(adUnitId);
        }

        listener.onError(errorMessage);
    }

    @Override
    public void onAdImpression() {
        listener.onAdImpression();
    }

    @Override
    public void onAdLeftApplication() {
        listener.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        // When ads are switched off globally, the manager is destroyed and the load is reported as
        // an error.
        if (!AdsFlags.enabled) {
            owner.destroy();
            listener.onError("Ad Not Enabled");
        } else {
            PublisherAdView pendingAd = owner.pendingAds.remove(adUnitId);
            // A null means no pending view remains for this unit, and then no load callback fires.
            if (pendingAd != null) {
                owner.loadedAds.put(adUnitId, pendingAd);
                synchronized (AdManager.lock) {
                    owner.adStates.put(adUnitId, AdManager.AdState.LOADED);
                }
                listener.onAdLoaded(adView);
            }
        }
    }

    @Override
    public void onAdOpened() {
        listener.onAdOpened();
    }
}
