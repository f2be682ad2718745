package com.umeng.pro;

import android.app.Activity;

/** A source of placement ads: it loads an ad for a place, and later shows it once. */
public interface PlacementAdLoader {
    /** Loads a new ad for place; isAddToCache has the ad load again after it hides. */
    void loadAd(Activity activity, String place, boolean isAddToCache, boolean force);

    /** Shows the loaded ad of place, if any, with callback for its events; returns it. */
    PlacementAd showAd(String place, boolean isAddToCache, AdManager.AdCallback callback);

    boolean isAdReady(String place);
}
