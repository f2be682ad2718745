/*
 * Wraps one MaxInterstitialAd per placement, built and loaded by initAd against a given activity.
 * All of its instances share this object's listener, so each ad's events come back here. show
 * stores the caller's callback; display and click events go to it, while hide or display failure
 * clears it, may reload, and then reports close or failure. logEvent sends events only for
 * placements that have a suffix.
 */
package com.umeng.pro;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * One MAX interstitial for a placement, as RewardedAdManager is for rewarded ads: its show's
 * events go to the callback of that show, and analytics are named "Inter" + place suffix + step.
 */
public final class MaxPlacementInterstitial extends BaseAd {
    public final String adPlace;
    /**
     * When true, a hide starts the next load; a display failure reloads whatever this holds.
     */
    public boolean loadAfterHide;
    public MaxInterstitialAd interstitialAd;
    /**
     * Set by show and cleared on hide or display failure.
     */
    public AdManager.AdCallback showCallback;

    public final MaxAdListener listener = new MaxAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            logEvent("_Request", "result", "success");
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            logEvent("_Request", "result", "fail");
            if (DebugFlags.enabled) {
                DebugToast.logAdFailedToLoad("in " + getAdId());
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            if (showCallback != null) {
                showCallback.onAdShown();
            }
            logEvent("_Show", null, null);
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            if (showCallback != null) {
                showCallback.onAdClicked();
            }
            logEvent("_Click", null, null);
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // Cleared before reloading and notifying, so a callback that calls show again keeps
            // its new callback.
            AdManager.AdCallback callback = showCallback;
            showCallback = null;
            if (loadAfterHide) {
                loadAd();
            }
            if (callback != null) {
                callback.onAdClosed();
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            AdManager.AdCallback callback = showCallback;
            showCallback = null;
            loadAd();
            if (callback != null) {
                // The MAX error code is passed as its decimal string.
                callback.onAdFailedToShow(String.valueOf(error.getCode()));
            }
        }
    };

    public MaxPlacementInterstitial(String adPlace) {
        this.adPlace = adPlace;
    }

    private void logEvent(String step, String key, String value) {
        String placeSuffix = AdHelper.INSTANCE.getPlaceSuffix(adPlace);
        // A placement without a suffix logs nothing; for suffix S and step "_Show" the event is
        // "Inter" + S + "_Show".
        if (placeSuffix != null) {
            // With no key the bundle holds only adType; otherwise the key/value pair comes first.
            AnalyticsReporter.logEvent("Inter" + placeSuffix + step, key == null
                    ? EventHelper.bundleOf("adType", "max")
                    : EventHelper.bundleOf(key, value, "adType", "max"));
        }
    }

    /** Keeps a loaded ad of the same activity; otherwise creates one for this activity and loads it. */
    public void initAd(String adId, Activity activity) {
        // A ready ad is kept only for the same activity; any other activity, or an ad not yet
        // ready, gets a new ad.
        if (interstitialAd != null && interstitialAd.isReady() && interstitialAd.getActivity() == activity) {
            return;
        }
        interstitialAd = new MaxInterstitialAd(adId, activity);
        // Stored for getAdId, which the debug toasts print.
        this.adId = adId;
        interstitialAd.setListener(listener);
        loadAd();
    }

    public void loadAd() {
        // Does nothing before initAd has created an ad.
        if (interstitialAd != null) {
            interstitialAd.loadAd();
            if (DebugFlags.enabled) {
                DebugToast.logLoading("in " + getAdId());
            }
        }
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public void show(AdManager.AdCallback adCallback) {
        // Stored before showAd, so the display event already finds the callback.
        showCallback = adCallback;
        logEvent("_Start_Show", null, null);
        // Throws if initAd never ran, because interstitialAd is null then.
        interstitialAd.showAd();
        if (DebugFlags.enabled) {
            DebugToast.logShow("in " + getAdId());
        }
        com.norsalix.art.PaintingApplication.onFlagChanged(true);
    }
}
