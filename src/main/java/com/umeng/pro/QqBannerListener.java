/*
 * Forwards a GDT banner's events to an AdManager.AdCallback, and skips each one when the callback
 * is null. The banner view is kept in RewardVideoCache.bannerViews under adId: receiving an ad
 * hands that view to the callback, and closing removes it from the cache.
 */
package com.umeng.pro;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

/** A GDT banner's events; once received, the banner view itself is what the banner shows. */
public final class QqBannerListener implements UnifiedBannerADListener {
    public final AdManager.AdCallback callback;
    public final String adId;

    public QqBannerListener(AdManager.AdCallback callback, String adId) {
        this.callback = callback;
        this.adId = adId;
    }

    @Override
    public void onNoAD(AdError adError) {
        if (callback != null) {
            // A null error or a null message reaches the callback as "no error msg".
            String message = adError != null ? adError.getErrorMsg() : null;
            callback.onError(message == null ? "no error msg" : message);
        }
    }

    @Override
    public void onADReceive() {
        if (callback != null) {
            callback.onAdLoaded(RewardVideoCache.bannerViews.get(adId));
        }
    }

    @Override
    public void onADExposure() {
        if (callback != null) {
            callback.onAdShown();
        }
    }

    @Override
    public void onADClosed() {
        // The cache entry is dropped before onAdClosed runs, so the callback can no longer find
        // the view under adId.
        RewardVideoCache.bannerViews.remove(adId);
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onADClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onADLeftApplication() {
    }
}
