/*
 * Keeps one rewarded ad for the "hint" place in static state, loading from a list of ad unit ids
 * in order and moving to the next id when a load fails. adIndex points at the id in use and
 * rewardedAd holds its ad. Both go back to -1 and null after a show, after the last id fails, or
 * when showing while ads are off. loadAd starts a chain only when no ad is held, and isAdReady
 * reports whether the held ad has loaded. The Activity overload of showAd plays the ad through the
 * caller's RewardedAdCallback; the place-and-callback showAd returns null.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.norsalix.art.PaintingApplication;

import java.lang.ref.WeakReference;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class HintRewardedAdManager implements PlacementAdLoader {

    public static final HintRewardedAdManager instance = new HintRewardedAdManager();
    public static RewardedAd rewardedAd;
    public static List<String> adUnitIds = CollectionsKt.listOf(new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    });
    public static int adIndex = -1;

    /**
     * One callback serves every load. A successful load needs no step here, because isAdReady asks
     * the ad itself.
     */
    public static RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {

        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            // try the next ad unit id
            HintRewardedAdManager.instance.loadNextAd("hint");
            if (DebugFlags.enabled && adIndex >= 0 && adIndex < HintRewardedAdManager.adUnitIds.size()) {
                DebugToast.logAdFailedToLoad(new StringBuilder("").append(HintRewardedAdManager.adUnitIds.get(adIndex)).toString());
            }
        }
    };


    public boolean isAdReady(String place) {
        Intrinsics.checkParameterIsNotNull(place, "place");
        boolean ready = false;
        if ("hint".equals(place)) {
            RewardedAd ad = rewardedAd;
            if (ad != null) {
                ready = ad.isLoaded();
            }
        }
        return ready;
    }

    @Override
    public void loadAd(Activity activity, String place, boolean flag, boolean checkAdsFlag) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(place, "place");
        // checkAdsFlag lets a caller load even when ads are switched off.
        if (!checkAdsFlag && !AdsFlags.enabled) {
            return;
        }
        // Only "hint" leads to a load; the other named places and unknown ones end with nothing
        // done.
        switch (place.hashCode()) {
            case -1274442605:
                if (place.equals("finish")) {
                    break;
                }
            case -840442044:
                if (place.equals("unlock")) {
                    break;
                }
            case -567202649:
                if (place.equals("continue")) {
                    break;
                }
            case 3015911:
                if (place.equals("back")) {
                    break;
                }
            case 3202695:
                if (place.equals("hint")) {
                    if (HintRewardedAdManager.adUnitIds.isEmpty()) {
                        break;
                    }
                    // An ad that is already held, whether loaded or still loading, is kept rather
                    // than replaced.
                    if (rewardedAd == null) {
                        this.loadNextAd(place);
                    }
                }
                break;
        }

    }

    public final void loadNextAd(String place) {
        // Advances only while a next id exists; starting from -1, the first step loads index 0.
        if (adIndex < adUnitIds.size() - 1 && adIndex >= -1) {
            adIndex = adIndex + 1;
            if (DebugFlags.enabled && adIndex >= 0 && adIndex < adUnitIds.size()) {
                DebugToast.logLoading(new StringBuilder("").append(adUnitIds.get(adIndex)).toString());
            }

            WeakReference<Context> contextRef = AppContextHolder.contextRef;
            Context context;
            // The context falls back from the held weak reference to ContextProvider, then to the
            // application instance. With none of them available, the call throws.
            if (contextRef == null || (context = contextRef.get()) == null) {
                context = ContextProvider.getContext();
            }
            if (context == null) {
                context = PaintingApplication.instance;
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            String adUnitId = adUnitIds.get(adIndex);

            rewardedAd = new RewardedAd(context, adUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            rewardedAd.loadAd(adRequest, loadCallback);


        } else {
            this.resetAd(place);
        }

    }

    public void resetAd(String place) {
        Intrinsics.checkParameterIsNotNull(place, "place");
        if ("hint".equals(place)) {
            rewardedAd = null;
            adIndex = -1;
        }
    }

    public final void showAd(Activity activity, String place, boolean force, RewardedAdCallback adCallback) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(place, "place");
        Intrinsics.checkParameterIsNotNull(adCallback, "adCallback");
        if (!force && !AdsFlags.enabled) {
            // Not forced and ads off: the held ad and index are dropped without showing.
            this.resetAd(place);
        } else {
            if (activity.isDestroyed() || activity.isFinishing()) {
                // A finishing activity leaves the ad and index untouched for a later show.
                return;
            }

            if ("hint".equals(place)) {
                RewardedAd ad = rewardedAd;
                if (ad != null && ad.isLoaded()) {
                    if (DebugFlags.enabled && adIndex >= 0 && adIndex < adUnitIds.size()) {
                        DebugToast.logShow(new StringBuilder("").append(adUnitIds.get(adIndex)).toString());
                    }
                    ad.show(activity, adCallback);
                }

                // Cleared whether or not the ad was shown, so an ad still loading is dropped and
                // the next loadAd starts again at the first id.
                rewardedAd = null;
                adIndex = -1;
            }

        }
    }

    @Override
    public PlacementAd showAd(String place, boolean flag, AdManager.AdCallback callback) {
        Intrinsics.checkParameterIsNotNull(place, "place");
        return null;
    }

    public boolean isReady(String place) {
        return isAdReady(place);
    }

    public final void show(Activity activity, String place, boolean force, RewardedAdCallback adCallback) {
        showAd(activity, place, force, adCallback);
    }
}
