/*
 * Shows one cached app-open ad by adding an AppOpenAdView that fills the activity's decor view and
 * registering this object as the view's presentation callback. show marks the manager as showing,
 * removes the ad from the manager's cache by adId and tells the caller's callback that the ad is
 * shown. When the ad closes, the view is detached, the showing flag is cleared and the callback
 * receives onAdClosed. Only show creates the view, so a close that arrives before show only clears
 * the flag and notifies the callback.
 */
package com.umeng.pro;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdPresentationCallback;
import com.google.android.gms.ads.appopen.AppOpenAdView;
import com.norsalix.art.ad.AppOpenManager;

/**
 * One showing of a cached app-open ad: the ad's view covers the current activity until the ad
 * closes, and the ad is then dropped from the cache and the caller's callback told.
 */
public final class AppOpenAdShowCallback extends AppOpenAdPresentationCallback {
    public final AppOpenManager manager;
    public final String adId;
    public final AdManager.AdCallback callback;
    private AppOpenAdView adView;

    public AppOpenAdShowCallback(AppOpenManager manager, String adId, AdManager.AdCallback callback) {
        this.manager = manager;
        this.adId = adId;
        this.callback = callback;
    }

    public void show(AppOpenAd ad, Activity activity) {
        adView = new AppOpenAdView(activity);
        adView.setAppOpenAd(ad);
        adView.setAppOpenAdPresentationCallback(this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(adView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        manager.isShowing = true;
        manager.adCache.remove(adId);
        if (callback != null) {
            callback.onAdShown();
        }
    }

    @Override
    public void onAppOpenAdClosed() {
        // The parent check lets a close after the view was detached pass without error, and a
        // second close finds adView null.
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        manager.isShowing = false;
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
