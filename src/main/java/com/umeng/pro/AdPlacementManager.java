/*
 * Keeps at most one ad object for each of twelve placement names, seven interstitial and five
 * rewarded, in static fields shared by every instance. The expected order is: loadAd creates the
 * ad, setRewardedListener optionally attaches a listener for rewarded places, isAdReady checks it,
 * and showAd shows it and empties the slot, so the next show needs a fresh loadAd. loadAd and
 * showAd are gated on the global AdsFlags.enabled switch unless their override argument is true,
 * and loadAd also stops on a blocked device. Exceptions thrown while showing are recorded to
 * Crashlytics instead of propagating.
 */
package com.umeng.pro;

import android.app.Activity;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.PaintingApplication;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each placement name has one static slot. loadAd fills a slot with a new ad, showAd takes the ad
 * out and shows it, and isAdReady and setRewardedListener read the slot. Place names that no
 * switch knows do nothing in every method.
 */
public final class AdPlacementManager implements PlacementAdLoader {
    /**
     * Shared instance. Because every slot below is static, any other instance reads and writes the
     * same slots.
     */
    public static final AdPlacementManager INSTANCE = new AdPlacementManager();
    /**
     * Each slot is null until loadAd runs for its place, and becomes null again when showAd takes
     * it. Interstitial places use MaxPlacementInterstitial and rewarded places use
     * RewardedAdManager.
     */
    public static MaxPlacementInterstitial finishInterstitial;
    public static MaxPlacementInterstitial halfProgressInterstitial;
    public static RewardedAdManager coinBonusRewarded;
    public static RewardedAdManager unlockRewarded;
    public static MaxPlacementInterstitial myWorkContinueInterstitial;
    public static MaxPlacementInterstitial continueInterstitial;
    public static MaxPlacementInterstitial previewInterstitial;
    public static MaxPlacementInterstitial backInterstitial;
    public static RewardedAdManager hintRewarded;
    public static RewardedAdManager removeWatermarkRewarded;
    public static MaxPlacementInterstitial finishSectionInterstitial;
    public static RewardedAdManager achievementRewarded;

    /**
     * Creates a new ad object for the place, initializes it with the activity and an ad unit id
     * read through AdHelper.getAdText, then stores isAddToCache as its loadAfterHide flag. Every
     * call replaces the slot's current object, even one that is loaded and unshown. The old object
     * is only dropped from the slot; it is not touched.
     */
    @Override
    public void loadAd(Activity activity, String place, boolean isAddToCache, boolean force) {
        // Both arguments are rejected when null, before any flag is checked.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(place, "place");
        // force bypasses the global ads switch. With force false and ads disabled, nothing is
        // created and the slot keeps whatever it held.
        if (!force && !AdsFlags.enabled) {
            return;
        }
        // A blocked device loads nothing, even when force is true.
        if (!PaintingApplication.isBlockedDevice) {
            switch (place) {
                case "preview": {
                    // The slot is assigned before initAd, so from here on isAdReady and showAd for
                    // this place act on the new object.
                    previewInterstitial = new MaxPlacementInterstitial("preview");
                    MaxPlacementInterstitial interstitialAd2 = previewInterstitial;
                    if (interstitialAd2 != null) {
                        // Interstitial unit ids are looked up under max_ad_id_inter_ plus the
                        // place name, and rewarded ones under max_ad_id_rv_ plus the place name.
                        interstitialAd2.initAd(AdHelper.getAdText("max_ad_id_inter_preview"), activity);
                    }

                    MaxPlacementInterstitial interstitialAd22 = previewInterstitial;
                    if (interstitialAd22 != null) {
                        // loadAfterHide is written after initAd returns. For rewarded places,
                        // setRewardedListener may overwrite it later.
                        interstitialAd22.loadAfterHide = isAddToCache;
                    }
                    break;
                }
                case "back": {
                    backInterstitial = new MaxPlacementInterstitial("back");
                    MaxPlacementInterstitial back = backInterstitial;
                    if (back != null) {
                        back.initAd(AdHelper.getAdText("max_ad_id_inter_back"), activity);
                    }

                    MaxPlacementInterstitial backs = backInterstitial;
                    if (backs != null) {
                        backs.loadAfterHide = isAddToCache;
                    }
                    break;
                }
                case "achievement": {
                    // Rewarded places fill a RewardedAdManager slot in the same three steps.
                    achievementRewarded = new RewardedAdManager("achievement");
                    RewardedAdManager achievementAd = achievementRewarded;
                    if (achievementAd != null)
                        achievementAd.initAd(AdHelper.getAdText("max_ad_id_rv_achievement"), activity);

                    RewardedAdManager rewardedAd = achievementRewarded;
                    if (rewardedAd != null)
                        rewardedAd.loadAfterHide = isAddToCache;
                    break;
                }
                case "remove_watermark": {
                    removeWatermarkRewarded = new RewardedAdManager("remove_watermark");
                    RewardedAdManager removeAd = removeWatermarkRewarded;
                    if (removeAd != null) removeAd.initAd(AdHelper.getAdText("max_ad_id_rv_remove_watermark"), activity);
                    RewardedAdManager restedAd = removeWatermarkRewarded;
                    if (restedAd != null) restedAd.loadAfterHide = isAddToCache;
                    break;
                }
                case "coin_bonus": {
                    coinBonusRewarded = new
                            RewardedAdManager("coin_bonus");
                    RewardedAdManager bonusAd = coinBonusRewarded;
                    if (bonusAd != null) bonusAd.initAd(AdHelper.getAdText("max_ad_id_rv_coin_bonus"), activity);
                    RewardedAdManager getAd = coinBonusRewarded;
                    if (getAd != null) getAd.loadAfterHide = isAddToCache;
                    break;
                }
                case "unlock": {
                    unlockRewarded = new RewardedAdManager("unlock");
                    RewardedAdManager unlockAd = unlockRewarded;
                    if (unlockAd != null) unlockAd.initAd(AdHelper.getAdText("max_ad_id_rv_unlock"), activity);
                    RewardedAdManager unlock = unlockRewarded;
                    if (unlock != null) unlock.loadAfterHide = isAddToCache;
                    break;
                }
                case "continue": {
                    // continue and my_work_continue have separate slots and unit ids, so loading
                    // one does not refill the other.
                    continueInterstitial = new MaxPlacementInterstitial("continue");
                    MaxPlacementInterstitial continueAd = continueInterstitial;
                    if (continueAd != null) {
                        continueAd.initAd(AdHelper.getAdText("max_ad_id_inter_continue"), activity);
                    }

                    MaxPlacementInterstitial continues = continueInterstitial;
                    if (continues != null) {
                        continues.loadAfterHide = isAddToCache;
                    }
                    break;
                }
                case "my_work_continue": {
                    myWorkContinueInterstitial = new MaxPlacementInterstitial("my_work_continue");
                    MaxPlacementInterstitial continueAd = myWorkContinueInterstitial;
                    if (continueAd != null) {
                        continueAd.initAd(AdHelper.getAdText("max_ad_id_inter_my_work_continue"), activity);
                    }

                    MaxPlacementInterstitial continues = myWorkContinueInterstitial;
                    if (continues != null) {
                        continues.loadAfterHide = isAddToCache;
                    }
                    break;
                }
                case "hint": {
                    // Example: loadAd(activity, "hint", true, false) with ads enabled leaves
                    // hintRewarded holding a new ad initialized from max_ad_id_rv_hint, with
                    // loadAfterHide set to true.
                    hintRewarded = new RewardedAdManager("hint");
                    RewardedAdManager hintAd = hintRewarded;
                    if (hintAd != null) {
                        hintAd.initAd(AdHelper.getAdText("max_ad_id_rv_hint"), activity);
                    }

                    RewardedAdManager hintAdl = hintRewarded;
                    if (hintAdl != null) {
                        hintAdl.loadAfterHide = isAddToCache;
                    }
                    break;
                }
                case "finish": {
                    // finish and finish_section are likewise independent slots with their own unit
                    // ids.
                    finishInterstitial = new MaxPlacementInterstitial("finish");
                    MaxPlacementInterstitial finishAd = finishInterstitial;
                    if (finishAd != null) {
                        finishAd.initAd(AdHelper.getAdText("max_ad_id_inter_finish"), activity);
                    }

                    MaxPlacementInterstitial finish = finishInterstitial;
                    if (finish != null) {
                        finish.loadAfterHide = isAddToCache;
                    }
                    break;
                }
                case "finish_section": {
                    finishSectionInterstitial = new MaxPlacementInterstitial("finish_section");
                    MaxPlacementInterstitial finishAd = finishSectionInterstitial;
                    if (finishAd != null) {
                        finishAd.initAd(AdHelper.getAdText("max_ad_id_inter_finish_section"), activity);
                    }

                    MaxPlacementInterstitial sectionInterstitial = finishSectionInterstitial;
                    if (sectionInterstitial != null) {
                        sectionInterstitial.loadAfterHide = isAddToCache;
                    }
                    break;
                }
                case "half_progress": {
                    halfProgressInterstitial = new MaxPlacementInterstitial("half_progress");
                    MaxPlacementInterstitial halfAd = halfProgressInterstitial;
                    if (halfAd != null) {
                        halfAd.initAd(AdHelper.getAdText("max_ad_id_inter_half_progress"), activity);
                    }
                    MaxPlacementInterstitial halfProgress = halfProgressInterstitial;
                    if (halfProgress != null) {
                        halfProgress.loadAfterHide = isAddToCache;
                    }
                    break;
                }
            }

        }
    }

    /**
     * Takes the place's ad out of its slot, calls show with the callback if an ad was there, and
     * returns the taken object. It returns null for an empty slot, an unknown place, or the
     * disabled case.
     */
    @Override
    public PlacementAd showAd(String place, boolean isAddToCache, AdManager.AdCallback callback) {
        PlacementAd adPlacement = null;
        Intrinsics.checkNotNullParameter(place, "place");
        // Here isAddToCache is what lets a show through while the global ads switch is off. With
        // both false, the slot is left untouched and null is returned.
        if (!isAddToCache && !AdsFlags.enabled) {
            return null;
        }
        // Each case clears its slot before show is called. A second showAd for the same place
        // therefore returns null until loadAd runs again, even if show threw.
        switch (place) {
            case "back": {
                adPlacement = backInterstitial;
                backInterstitial = null;
                break;
            }
            case "my_work_continue": {
                adPlacement = myWorkContinueInterstitial;
                myWorkContinueInterstitial = null;
                break;
            }
            case "achievement": {
                adPlacement = achievementRewarded;
                achievementRewarded = null;
                break;
            }
            case "remove_watermark": {
                adPlacement = removeWatermarkRewarded;
                removeWatermarkRewarded = null;
                break;
            }
            case "coin_bonus": {
                adPlacement = coinBonusRewarded;
                coinBonusRewarded = null;
                break;
            }
            case "unlock": {
                adPlacement = unlockRewarded;
                unlockRewarded = null;
                break;
            }
            case "hint": {
                adPlacement = hintRewarded;
                hintRewarded = null;
                break;
            }
            case "preview": {
                adPlacement = previewInterstitial;
                previewInterstitial = null;
                break;
            }
            case "finish_section": {
                adPlacement = finishSectionInterstitial;
                finishSectionInterstitial = null;
                break;
            }
            case "finish": {
                adPlacement = finishInterstitial;
                finishInterstitial = null;
                break;
            }
            case "continue": {
                adPlacement = continueInterstitial;
                continueInterstitial = null;
                break;
            }
            case "half_progress": {
                adPlacement = halfProgressInterstitial;
                halfProgressInterstitial = null;
                break;
            }
        }

        // Readiness is not checked here; isAdReady is the separate check for that. With an empty
        // slot, the callback is never called.
        if (null != adPlacement) {
            try {
                adPlacement.show(callback);
            } catch (Exception e) {
                // A throwing show is reported as a new RuntimeException whose message holds the
                // caught exception's toString, and the ad is still returned to the caller.
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("SubAdSystemApplovin showAd exception " + e));
            }
        }

        return adPlacement;
    }

    /**
     * Returns true only when the place's slot holds an ad and that ad reports ready. Returns false
     * for an empty slot, for a slot already emptied by showAd, and for an unknown place. The
     * ads-enabled flag is not consulted here.
     */
    public boolean isAdReady(String place) {
        Intrinsics.checkNotNullParameter(place, "place");
        // The null check short-circuits, so isReady is never called on an emptied slot.
        switch (place) {
            case "remove_watermark": {
                RewardedAdManager adManager = removeWatermarkRewarded;
                return null != adManager && adManager.isReady();
            }
            case "preview": {
                MaxPlacementInterstitial adManager = previewInterstitial;
                return null != adManager && adManager.isReady();
            }
            case "continue": {
                MaxPlacementInterstitial adManager = continueInterstitial;
                return null != adManager && adManager.isReady();
            }
            case "my_work_continue": {
                MaxPlacementInterstitial adManager = myWorkContinueInterstitial;
                return null != adManager && adManager.isReady();
            }
            case "back": {
                MaxPlacementInterstitial adManager = backInterstitial;
                return null != adManager && adManager.isReady();
            }
            case "hint": {
                RewardedAdManager adManager = hintRewarded;
                return null != adManager && adManager.isReady();
            }
            case "coin_bonus": {
                RewardedAdManager adManager = coinBonusRewarded;
                return null != adManager && adManager.isReady();
            }
            case "achievement": {
                RewardedAdManager adManager = achievementRewarded;
                return null != adManager && adManager.isReady();
            }
            case "unlock": {
                RewardedAdManager adManager = unlockRewarded;
                return null != adManager && adManager.isReady();
            }
            case "finish": {
                MaxPlacementInterstitial adManager = finishInterstitial;
                return null != adManager && adManager.isReady();
            }

            case "half_progress": {
                MaxPlacementInterstitial adManager = halfProgressInterstitial;
                return null != adManager && adManager.isReady();
            }
            case "finish_section": {
                MaxPlacementInterstitial adManager = finishSectionInterstitial;
                return null != adManager && adManager.isReady();
            }
        }
        return false;
    }

    /**
     * Only the five rewarded places are handled, so interstitial and unknown place names are
     * ignored. An empty slot makes this a no-op. To take effect it must be called after showAd has
     * created the ad and before showAd takes it. It also overwrites loadAfterHide with the
     * isAddToCache value given here.
     */
    public void setRewardedListener(String place, RewardedVideoAdListener listener, boolean isAddToCache) {
        // A null place or listener is rejected before the switch.
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The listener and loadAfterHide go to whichever object is in the slot now. A later loadAd
        // replaces that object, and the new one does not get this listener.
        switch (place) {
            case "coin_bonus": {
                RewardedAdManager rewardedAd = coinBonusRewarded;
                if (rewardedAd != null) rewardedAd.setListener(listener);
                RewardedAdManager adToCache = coinBonusRewarded;
                if (adToCache != null) adToCache.loadAfterHide = isAddToCache;
                break;
            }
            case "hint": {
                RewardedAdManager rewardedAd = hintRewarded;
                if (rewardedAd != null) rewardedAd.setListener(listener);
                RewardedAdManager adToCache = hintRewarded;
                if (adToCache != null) adToCache.loadAfterHide = isAddToCache;
                break;
            }
            case "unlock": {
                RewardedAdManager rewardedAd = unlockRewarded;
                if (rewardedAd != null) rewardedAd.setListener(listener);
                RewardedAdManager adToCache = unlockRewarded;
                if (adToCache != null) adToCache.loadAfterHide = isAddToCache;
                break;
            }
            case "achievement": {
                RewardedAdManager rewardedAd = achievementRewarded;
                if (rewardedAd != null) rewardedAd.setListener(listener);
                RewardedAdManager adToCache = achievementRewarded;
                if (adToCache != null) adToCache.loadAfterHide = isAddToCache;
                break;
            }
            case "remove_watermark": {
                RewardedAdManager rewardedAd = removeWatermarkRewarded;
                if (rewardedAd != null) rewardedAd.setListener(listener);
                RewardedAdManager adToCache = removeWatermarkRewarded;
                if (adToCache != null) adToCache.loadAfterHide = isAddToCache;
                break;
            }
        }
    }

    /**
     * Alias of isAdReady, with identical results for every place.
     */
    public boolean isReady(String place) {
        return isAdReady(place);
    }

    /**
     * Alias of setRewardedListener, with the same places and the same no-op cases.
     */
    public void setRewardListener(String place, RewardedVideoAdListener listener, boolean isAddToCache) {
        setRewardedListener(place, listener, isAddToCache);
    }
}
