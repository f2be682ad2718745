package com.umeng.pro;

import android.app.Activity;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.HashMap;
import java.util.Map;

/**
 * GDT rewarded videos and interstitials by ad id, from their load until they close or fail, with
 * the callback of the show in progress.
 */
public final class RewardVideoCache {
    public static final RewardVideoCache INSTANCE = new RewardVideoCache();
    public static final Map<String, RewardVideoAD> adCache = new HashMap<>();
    public static final Map<String, AdManager.AdCallback> callbackCache = new HashMap<>();
    public static final Map<String, UnifiedInterstitialAD> insAdCache = new HashMap<>();
    /** The GDT banner of each banner ad id, while it is on screen. */
    public static final Map<String, UnifiedBannerView> bannerViews = new HashMap<>();

    private RewardVideoCache() {
    }

    public static boolean isRewardReady(Activity activity, String adId) {
        return adCache.containsKey(adId);
    }

    public static boolean isInsReady(Activity activity, String adId) {
        return insAdCache.containsKey(adId);
    }

    public static boolean showIns(Activity activity, String adId) {
        UnifiedInterstitialAD ad = insAdCache.get(adId);
        if (ad == null) {
            return false;
        }
        ad.showFullScreenAD(activity);
        return true;
    }

    /** Drops the banners of a closed screen. */
    public static void destroyBanners() {
        for (UnifiedBannerView banner : bannerViews.values()) {
            banner.destroy();
        }
        bannerViews.clear();
    }

    public static void reset() {
        adCache.clear();
        insAdCache.clear();
    }
}
