package com.umeng.pro;

import android.app.Activity;

/**
 * PlacementAdLoader's calls with default arguments. Bit i of mask (counting place, or activity and place,
 * from 0) has argument i take its default: false for the flags, no callback.
 */
public final class AdLoadHelper {
    public static PlacementAd showPlacementAd(PlacementAdLoader loader, String place, boolean isAddToCache, AdManager.AdCallback callback, int mask, Object unused) {
        if ((mask & 2) != 0) {
            isAddToCache = false;
        }
        if ((mask & 4) != 0) {
            callback = null;
        }
        return loader.showAd(place, isAddToCache, callback);
    }

    public static void loadPlacementAd(PlacementAdLoader loader, Activity activity, String place, boolean isAddToCache, boolean force, int mask, Object unused) {
        if ((mask & 4) != 0) {
            isAddToCache = false;
        }
        if ((mask & 8) != 0) {
            force = false;
        }
        loader.loadAd(activity, place, isAddToCache, force);
    }
}
