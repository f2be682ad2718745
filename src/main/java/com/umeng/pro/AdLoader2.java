package com.umeng.pro;

import android.app.Activity;

/** A source of placement ads: it loads an ad for a place, and later shows it once. */
public interface AdLoader2 {
    /** Loads a new ad for place; isAddToCache has the ad load again after it hides. */
    void loadAd(Activity activity, String place, boolean isAddToCache, boolean force);

    /** Shows the loaded ad of place, if any, with callback for its events; returns it. */
    Ad2 showAd(String place, boolean isAddToCache, AdManager.AdCallback callback);

    boolean isAdReady(String place);
}
