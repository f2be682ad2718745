/*
 * Holds Pangle ads between their load and their use, keyed by ad id in three static maps that the
 * load listeners fill. The ready checks only look for a key. showIns takes a full-screen ad out of
 * its map before showing it, so each loaded ad is shown at most once. destroyBanners and reset
 * empty the maps again.
 */
package com.umeng.pro;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

/** Loaded Pangle rewarded videos, full-screen videos and banners by ad id, until they are shown. */
public final class PangleAdCache {
    public static final PangleAdCache INSTANCE = new PangleAdCache();
    /**
     * Filled by PangleRewardLoadListener; a later load under the same id replaces the earlier ad.
     */
    public static final Map<String, TTRewardVideoAd> rewardVideoAds = new HashMap<>();
    public static final Map<String, TTFullScreenVideoAd> insAds = new HashMap<>();
    /** Loaded banner (express) ads, until they are rendered. */
    public static final Map<String, TTNativeExpressAd> nativeExpressAdMap = new HashMap<>();

    private PangleAdCache() {
    }

    public static boolean isRewardReady(Activity activity, String adId) {
        return rewardVideoAds.containsKey(adId);
    }

    public static boolean isInsReady(Activity activity, String adId) {
        return insAds.containsKey(adId);
    }

    public static boolean showIns(Activity activity, String adId) {
        // Because the ad is removed before the show, a second call for the same id returns false
        // until a new ad is loaded.
        TTFullScreenVideoAd ad = insAds.remove(adId);
        if (ad == null) {
            return false;
        }
        ad.showFullScreenVideoAd(activity);
        return true;
    }

    /** Drops the banners of a closed screen. */
    public static void destroyBanners() {
        for (TTNativeExpressAd ad : nativeExpressAdMap.values()) {
            ad.destroy();
        }
        // reset leaves this map alone; only destroyBanners empties it.
        nativeExpressAdMap.clear();
    }

    public static void reset() {
        rewardVideoAds.clear();
        insAds.clear();
    }
}
