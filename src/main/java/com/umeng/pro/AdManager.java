/*
 * Each ad kind has its own map keyed by ad unit id. The load methods fill the maps from the SDK
 * callbacks, the ready checks read them together with AdsFlags.enabled, and the show and get
 * methods hand out what is cached. Per-activity rewarded videos are keyed by
 * WeakReference<Activity> and found by scanning with refOf. Callers load before they ask whether
 * an ad is ready; release(activity) drops one activity's video, and destroy() empties every map.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's hub over the ad networks: it loads, caches by ad unit id and shows AdMob rewarded,
 * interstitial and native ads, Facebook native ads, and the per-activity rewarded video. Nothing
 * loads while AdsFlags.enabled is false.
 */
public final class AdManager {
    /**
     * Created eagerly; all cached ads live on this one instance, reached through getInstance.
     */
    private static final AdManager INSTANCE = new AdManager();

    /**
     * Filled only by getRewardedAd with create set; isRewardReady reads it.
     */
    public final Map<String, RewardedAd> rewardedAds = new HashMap<>();
    public final Map<String, InterstitialAd> interstitials = new HashMap<>();
    /**
     * Written by showInsAd, one callback per unit id. A later show of the same unit replaces the
     * earlier callback, and resetInterstitial empties the map.
     */
    public final Map<String, AdCallback> insShowCallbacks = new HashMap<>();
    public final Map<String, UnifiedNativeAd> nativeAds = new HashMap<>();
    public final Map<String, com.facebook.ads.NativeAd> fbAds = new HashMap<>();
    /** Ad Manager banners by unit id: loading, then loaded; adStates is guarded by lock. */
    public final Map<String, PublisherAdView> pendingAds = new HashMap<>();
    /**
     * getPublisherAdView reads only this map, so a banner still held in pendingAds gives null
     * there.
     */
    public final Map<String, PublisherAdView> loadedAds = new HashMap<>();
    public final Map<String, AdState> adStates = new HashMap<>();
    public static final Object lock = new Object();

    public enum AdState {
        LOADING, LOADED
    }
    /** The rewarded video of each activity, and the ad unit it loads, by activity. */
    public final Map<WeakReference<Activity>, String> activityRefs = new HashMap<>();
    /**
     * WeakReference does not override equals, so a fresh reference never finds an entry; lookups
     * go through refOf, which compares referents.
     */
    private final Map<WeakReference<Activity>, RewardedVideoAd> rewardVideoAds = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Events of one ad load or show; each is a no-op until overridden. */
    public abstract static class AdCallback {
        public void onAdLoaded(Object ad) {
        }

        public void onAdLoading() {
        }

        public void onError(String error) {
        }

        public void onAdShown() {
        }

        public void onAdFailedToShow(String error) {
        }

        public void onAdClicked() {
        }

        /** The user earned the reward of a rewarded ad. */
        public void onRewarded(int amount, String type) {
        }

        public void onAdRewarded() {
        }

        public void onAdImpression() {
        }

        public void onAdOpened() {
        }

        public void onAdLeftApplication() {
        }

        public void onAdClosed() {
        }
    }

    // ---- AdMob rewarded ads, by ad unit id ----

    public RewardedAd getRewardedAd(Activity activity, String adId, boolean create) {
        // With create set, a new RewardedAd replaces any cached ad of adId, even a loaded one, and
        // null comes back when ads are off or adId is null or empty. Without create it only looks
        // up, whatever AdsFlags.enabled is.
        if (create) {
            if (!AdsFlags.enabled || adId == null || adId.isEmpty()) {
                return null;
            }
            // The ad is only constructed and cached here; nothing in this method loads it.
            RewardedAd ad = new RewardedAd(activity, adId);
            rewardedAds.put(adId, ad);
            return ad;
        }
        return rewardedAds.get(adId);
    }

    public boolean isRewardReady(Activity activity, String adId) {
        RewardedAd ad = rewardedAds.get(adId);
        // All three must hold, so switching AdsFlags.enabled off hides cached ads without removing
        // them.
        return AdsFlags.enabled && ad != null && ad.isLoaded();
    }

    // ---- AdMob interstitials, by ad unit id ----

    public boolean isInsReady(String adId) {
        InterstitialAd ad = interstitials.get(adId);
        return AdsFlags.enabled && ad != null && ad.isLoaded();
    }

    /** Shows the loaded interstitial of adId; its later events go to callback. */
    public boolean showInsAd(String adId, AdCallback callback) {
        // When the ad is not ready, nothing is stored and the caller gets false.
        if (!isInsReady(adId)) {
            return false;
        }
        // The callback is stored before show(), so it is in place for any event that show()
        // raises.
        insShowCallbacks.put(adId, callback);
        interstitials.get(adId).show();
        return true;
    }

    public void resetInterstitial() {
        interstitials.clear();
        insShowCallbacks.clear();
    }

    // ---- AdMob native ads, shown on the full-screen ad screens ----

    public boolean isNativeReady(String adId) {
        // Only presence is checked; an entry exists only once a load callback has stored an ad.
        return AdsFlags.enabled && nativeAds.containsKey(adId);
    }

    public void loadNativeAd(Context context, String adId, boolean reload) {
        if (!AdsFlags.enabled || adId == null || adId.isEmpty()) {
            return;
        }
        // Without reload, an id already cached is kept. With reload a new request goes out, while
        // the old ad stays cached until its replacement arrives.
        if (nativeAds.containsKey(adId) && !reload) {
            return;
        }
        // The application context keeps the loader from holding the activity.
        AdLoader loader = new AdLoader.Builder(context.getApplicationContext(), adId)
                .forUnifiedNativeAd(ad -> {
                    // put returns the previous ad, which is destroyed unless it is the very object
                    // just stored. For example, a reload of unit X destroys X's old ad only once
                    // the new one is in.
                    UnifiedNativeAd old = nativeAds.put(adId, ad);
                    if (old != null && old != ad) {
                        old.destroy();
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Loads a native ad of adId for a banner, reporting the load to callback. */
    public void loadNativeAd(Context context, String adId, AdCallback callback) {
        // Disabled ads or an empty id report onError("Ad Not Enabled"), and only when a callback
        // is given.
        if (!AdsFlags.enabled || adId == null || adId.isEmpty()) {
            if (callback != null) {
                callback.onError("Ad Not Enabled");
            }
            return;
        }
        AdLoader loader = new AdLoader.Builder(context.getApplicationContext(), adId)
                .forUnifiedNativeAd(ad -> {
                    // This overload skips the cached-id check and always requests; the loaded ad
                    // replaces the cache entry before the callback hears of it.
                    nativeAds.put(adId, ad);
                    if (callback != null) {
                        callback.onAdLoaded(ad);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        if (callback != null) {
                            // The numeric error code reaches the callback as its decimal string.
                            callback.onError(String.valueOf(errorCode));
                        }
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Loads an Ad Manager (adx) banner of adId in the given sizes; PublisherAdListener reports it. */
    public void loadAdxAd(Context context, String adId, AdCallback callback, AdSize[] sizes) {
        // Unlike loadNativeAd, callback is used here without a null check, so callers must pass
        // one.
        if (!AdsFlags.enabled || adId == null || adId.isEmpty()) {
            callback.onError("Ad Not Enabled");
            return;
        }
        PublisherAdView adView = new PublisherAdView(context);
        adView.setAdUnitId(adId);
        adView.setAdSizes(sizes);
        adView.setAdListener(new PublisherAdListener(this, callback, adId, adView));
        // A second load of the same id replaces the pending view, and the state goes to LOADING
        // under lock before the request is sent.
        pendingAds.put(adId, adView);
        synchronized (lock) {
            adStates.put(adId, AdState.LOADING);
        }
        adView.loadAd(new PublisherAdRequest.Builder().build());
    }

    public PublisherAdView getPublisherAdView(String adId) {
        return loadedAds.get(adId);
    }

    /** The loaded native ad of adId; unless keep is set, the cache gives it up. */
    public Object getNativeAd(String adId, boolean keep) {
        // AdMob is looked up first, and Facebook only when AdMob has nothing for adId. Without
        // keep, the ad leaves the map it came from: if both maps hold adId, the AdMob ad is
        // returned and removed and the Facebook one stays.
        Object ad = nativeAds.get(adId);
        if (ad == null) {
            ad = fbAds.get(adId);
            if (!keep) {
                fbAds.remove(adId);
            }
        } else if (!keep) {
            nativeAds.remove(adId);
        }
        return ad;
    }

    /** A plain view of a native ad: its headline, body and call to action. */
    public View createAdView(Activity activity, Object ad) {
        // Builds the view in code. AdMob gets a UnifiedNativeAdView with headline, body and call
        // to action assigned as asset views, Facebook gets a vertical LinearLayout with headline
        // and action, and any other object gives null.
        if (ad instanceof UnifiedNativeAd) {
            UnifiedNativeAd nativeAd = (UnifiedNativeAd) ad;
            UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            TextView headline = new TextView(activity);
            headline.setText(nativeAd.getHeadline());
            TextView body = new TextView(activity);
            body.setText(nativeAd.getBody());
            Button action = new Button(activity);
            action.setText(nativeAd.getCallToAction());
            content.addView(headline);
            content.addView(body);
            content.addView(action);
            adView.addView(content);
            adView.setHeadlineView(headline);
            adView.setBodyView(body);
            adView.setCallToActionView(action);
            // Set last, after the asset views are assigned, so the ad is bound to those views.
            adView.setNativeAd(nativeAd);
            return adView;
        }
        if (ad instanceof com.facebook.ads.NativeAd) {
            com.facebook.ads.NativeAd nativeAd = (com.facebook.ads.NativeAd) ad;
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            TextView headline = new TextView(activity);
            headline.setText(nativeAd.getAdHeadline());
            Button action = new Button(activity);
            action.setText(nativeAd.getAdCallToAction());
            content.addView(headline);
            content.addView(action);
            // The whole content layout is registered for interaction, with no media or icon view.
            nativeAd.registerViewForInteraction(content, null, (com.facebook.ads.MediaView) null);
            return content;
        }
        return null;
    }

    public boolean showNativeAd(Activity activity, String adId, Intent intent, boolean showBrand) {
        // An ad ready on either network is enough. This only starts the ad screen, passing
        // showBrand as extra_show_brand, and false means nothing was started.
        if (!isNativeReady(adId) && !isFbNativeReady(adId)) {
            return false;
        }
        activity.startActivity(intent.putExtra("extra_show_brand", showBrand));
        return true;
    }

    /** Opens the ad screen for a result under requestCode, so the caller goes on when it closes. */
    public boolean showNativeAd(Activity activity, String adId, Intent intent, boolean showBrand, int requestCode) {
        if (!isNativeReady(adId) && !isFbNativeReady(adId)) {
            return false;
        }
        activity.startActivityForResult(intent.putExtra("extra_show_brand", showBrand), requestCode);
        return true;
    }

    public boolean showNativeAd(Fragment fragment, String adId, Intent intent, boolean showBrand, int requestCode) {
        if (!isNativeReady(adId) && !isFbNativeReady(adId)) {
            return false;
        }
        // The result comes back to the fragment rather than to its activity.
        fragment.startActivityForResult(intent.putExtra("extra_show_brand", showBrand), requestCode);
        return true;
    }

    // ---- Facebook native ads ----

    private boolean isFbNativeReady(String adId) {
        return AdsFlags.enabled && fbAds.containsKey(adId);
    }

    public void loadFbNativeAd(Context context, String adId, boolean reload) {
        if (!AdsFlags.enabled || adId == null || adId.isEmpty()) {
            return;
        }
        // Same rule as the AdMob loader: a cached id is kept unless reload is set.
        if (fbAds.containsKey(adId) && !reload) {
            return;
        }
        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context.getApplicationContext(), adId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // A failed load removes adId, which also drops an earlier loaded ad of the same id
                // without destroying it.
                fbAds.remove(adId);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // As in the AdMob loader, the replaced ad is destroyed only when it is a different
                // object.
                com.facebook.ads.NativeAd old = fbAds.put(adId, nativeAd);
                if (old != null && old != nativeAd) {
                    old.destroy();
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        }).build());
    }

    // ---- the rewarded video of each activity ----

    private WeakReference<Activity> refOf(Activity activity, Map<WeakReference<Activity>, ?> map) {
        // A linear scan comparing referents by identity; references whose activity is gone return
        // null and never match.
        for (WeakReference<Activity> ref : map.keySet()) {
            if (ref.get() == activity) {
                return ref;
            }
        }
        return null;
    }

    public RewardedVideoAd getRewardVideoAd(Activity activity, boolean create) {
        WeakReference<Activity> ref = refOf(activity, rewardVideoAds);
        if (ref != null) {
            return rewardVideoAds.get(ref);
        }
        // Without create, an activity with no ad gives null, which isRewardVideoLoaded and
        // setRewardedVideoListener both handle.
        if (!create) {
            return null;
        }
        // The new ad is keyed by a fresh WeakReference, so the map does not keep the activity
        // alive.
        RewardedVideoAd ad = MobileAds.getRewardedVideoAdInstance(activity);
        rewardVideoAds.put(new WeakReference<>(activity), ad);
        return ad;
    }

    public void setRewardedVideoListener(Activity activity, RewardedVideoAdListener listener, boolean create) {
        // With create false and no ad yet, the listener is dropped without error.
        RewardedVideoAd ad = getRewardVideoAd(activity, create);
        if (ad != null) {
            ad.setRewardedVideoAdListener(listener);
        }
    }

    public void loadRewardVideo(Activity activity, String adId, boolean force) {
        // force loads even while ads are off; a null or empty adId always stops the load.
        if ((!AdsFlags.enabled && !force) || adId == null || adId.isEmpty()) {
            return;
        }
        RewardedVideoAd ad = getRewardVideoAd(activity, true);
        // The old key is removed first because a new WeakReference is a different key. For
        // example, loading unit A then unit B for one activity leaves a single entry mapping to B.
        WeakReference<Activity> ref = refOf(activity, activityRefs);
        if (ref != null) {
            activityRefs.remove(ref);
        }
        activityRefs.put(new WeakReference<>(activity), adId);
        // An ad already loaded is not requested again, even when adId has changed since.
        if (!ad.isLoaded()) {
            ad.loadAd(adId, new AdRequest.Builder().build());
        }
    }

    public boolean isRewardVideoLoaded(Activity activity) {
        RewardedVideoAd ad = getRewardVideoAd(activity, false);
        return AdsFlags.enabled && ad != null && ad.isLoaded();
    }

    /** Drops the rewarded video of an activity that is destroyed; PaintingApplication calls it. */
    public void release(Activity activity) {
        // remove returns the ad, which is destroyed with the activity it was made for.
        WeakReference<Activity> ref = refOf(activity, rewardVideoAds);
        if (ref != null) {
            rewardVideoAds.remove(ref).destroy(activity);
        }
        // When no entry matches, refOf gives null and HashMap.remove(null) does nothing.
        activityRefs.remove(refOf(activity, activityRefs));
    }

    /** Drops every loaded ad; called when ads are switched off. */
    public void destroy() {
        for (UnifiedNativeAd ad : nativeAds.values()) {
            ad.destroy();
        }
        nativeAds.clear();
        for (com.facebook.ads.NativeAd ad : fbAds.values()) {
            ad.destroy();
        }
        fbAds.clear();
        for (PublisherAdView adView : loadedAds.values()) {
            adView.destroy();
        }
        loadedAds.clear();
        pendingAds.clear();
        synchronized (lock) {
            adStates.clear();
        }
        Iterator<Map.Entry<WeakReference<Activity>, RewardedVideoAd>> it = rewardVideoAds.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<WeakReference<Activity>, RewardedVideoAd> entry = it.next();
            Activity activity = entry.getKey().get();
            // An entry whose activity is already collected is removed without a destroy call,
            // since destroy needs the activity.
            if (activity != null) {
                entry.getValue().destroy(activity);
            }
            // Removing through the iterator avoids a ConcurrentModificationException during the
            // loop.
            it.remove();
        }
        activityRefs.clear();
        rewardedAds.clear();
        // resetInterstitial also clears the stored show callbacks.
        resetInterstitial();
    }
}
