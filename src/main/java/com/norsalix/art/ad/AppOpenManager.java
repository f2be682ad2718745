/*
 * Tracks the app's foreground activity and keeps a cache of app-open ads, one per ad unit id, each
 * stamped with its load time. The constructor registers the manager for activity callbacks and
 * then posts its registration as a process lifecycle observer to the main thread. loadAd returns
 * early when isAdAvailable finds a fresh cached ad for the id; otherwise it requests a portrait
 * app-open ad and stores the result with a timestamp. The caller's callback hears of success or of
 * the error code. Activity start and resume set currentActivity, and destruction of that same
 * activity clears it.
 */
package com.norsalix.art.ad;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norsalix.art.PaintingApplication;
import com.umeng.pro.TimedAppOpenAd;
import com.umeng.pro.AdManager;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppOpenManager implements androidx.lifecycle.LifecycleObserver, android.app.Application.ActivityLifecycleCallbacks {
    /**
     * Latest activity to start or resume; it stays set through pause and stop and is cleared only
     * when that activity is destroyed.
     */
    public Activity currentActivity;
    /**
     * Replaced on every load that is not skipped, so only the most recent request's callback is
     * kept here.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final PaintingApplication application;
    public boolean isShowing;
    /**
     * Holds at most one ad per ad unit id; nothing here removes entries, so a stale ad stays until
     * a later successful load for the same id overwrites it.
     */
    public Map<String, TimedAppOpenAd> adCache;

    public final void loadAd(java.lang.String adId, AdManager.AdCallback callback) {
        // Two calls made before a load completes each start a request, because the cache is filled
        // only in the success callback.
        if (this.isAdAvailable(adId)) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd ad) {
                // The timestamp marks when loading finished, and isAdAvailable measures the
                // freshness window from that moment.
                adCache.put(adId, new TimedAppOpenAd(ad, new Date().getTime()));
                if (callback != null) {
                    callback.onAdLoaded(ad);
                }
            }

            @Override
            public void onAppOpenAdFailedToLoad(int errorCode) {
                if (callback != null) {
                    // The numeric error code reaches the caller as a decimal string, for example 3
                    // becomes "3".
                    callback.onError(String.valueOf(errorCode));
                }
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        // Loads with the application context, so a request does not depend on any activity being
        // alive.
        AppOpenAd.load(
                application, adId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback
        );
    }

    @Override
    public void onActivityDestroyed(android.app.Activity activity) {
        // Cleared only when the destroyed activity is the current one.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(android.app.Activity activity) {
    }

    @Override
    public void onActivityResumed(android.app.Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {
    }

    @Override
    public void onActivityStarted(android.app.Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(android.app.Activity activity) {
    }

    @Override
    public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {
    }

    public final boolean isAdAvailable(java.lang.String adId) {
        // Strict less-than means an ad loaded at time T is usable at T+14,399,999 ms but not at
        // T+14,400,000 ms; a missing id yields false.
        TimedAppOpenAd ad = adCache.get(adId);
        // a cached ad is usable for 4 hours after loading
        return ad != null && (new Date().getTime() - ad.loadTime < 14400000L);
    }

    public AppOpenManager(com.norsalix.art.PaintingApplication application) {
        super();
        this.application = application;
        this.adCache = new LinkedHashMap<>();
        application.registerActivityLifecycleCallbacks(this);
        androidx.lifecycle.Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        // The application builds this manager on its IO dispatcher; the lifecycle library takes observers on the main thread only.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> lifecycle.addObserver(this));
    }
}
