/*
 * Manages one AppLovin MAX rewarded ad for a named placement, translating MAX callbacks into the
 * Google RewardedVideoAdListener interface and logging analytics events per placement. initAd must
 * run first: it creates or reuses the MaxRewardedAd, attaches the shared rewardListener and starts
 * a load. setListener, show and loadAd throw if called before that. Load outcomes flow back
 * through rewardListener, which resets or grows retryCount and schedules retries with growing
 * delays. The inner rewarded flag carries state from the reward callback to the close callback so
 * that the close is logged as rewarded or not.
 */
package com.umeng.pro;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.PaintingApplication;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdManager extends BaseAd {
    /**
     * Placement key passed to AdHelper to get the analytics name suffix; when that lookup returns
     * null, every analytics event in this class is skipped.
     */
    public final String adPlace;
    /**
     * When true, closing an ad immediately starts loading the next one.
     */
    public boolean loadAfterHide;
    /**
     * Receives load, reward and close callbacks; while it is null those callbacks are simply not
     * forwarded.
     */
    public RewardedVideoAdListener externalListener;
    /**
     * Consecutive load failures since the last success, kept as a double because it feeds Math.pow
     * directly.
     */
    public double retryCount;
    /**
     * Assigned by initAd; before that, every method here except isReady throws
     * UninitializedPropertyAccessException from Kotlin's Intrinsics.
     */
    public MaxRewardedAd rewardedAd;
    /**
     * Single MAX listener shared by every ad instance this manager creates; it turns MAX events
     * into external callbacks and analytics.
     */
    public final MaxRewardedAdListener rewardListener = new MaxRewardedAdListener() {
        // Set when the user earns the reward and read in onAdHidden to choose between the rewarded
        // and no-reward close events.
        private boolean rewarded;

        @Override
        public void onAdLoaded(MaxAd ad) {
            RewardedVideoAdListener externalListener;
            // A success resets the backoff, so the next failure waits 2 seconds again.
            RewardedAdManager.this.retryCount = 0.0;
            externalListener = RewardedAdManager.this.externalListener;
            if (externalListener != null) {
                externalListener.onRewardedVideoAdLoaded();
            }
            // Event names are built as RV plus suffix plus action; for example, suffix A gives
            // RVA_Request.
            String placeSuffix = AdHelper.INSTANCE.getPlaceSuffix(RewardedAdManager.this.adPlace);
            if (placeSuffix != null) {
                AnalyticsReporter.Companion.logEvent("RV" + placeSuffix + "_Request", EventHelper.bundleOf("result", "success", "adType", "max"));
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            RewardedAdManager rewardedAdManager = RewardedAdManager.this;
            // Incrementing before the delay is computed makes the first failure wait 2^1 = 2 s,
            // the second 4 s and the third 8 s, growing until a load succeeds.
            rewardedAdManager.retryCount = rewardedAdManager.retryCount + 1.0d;
            // Retry loading with an exponentially growing delay
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        MaxRewardedAd maxRewardedAd = RewardedAdManager.this.rewardedAd;
                        if (maxRewardedAd != null) {
                            // Reloads only while the ad is still bound to an activity.
                            if (maxRewardedAd.getActivity() != null) {
                                RewardedAdManager.this.loadAd();
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
                        throw null;
                    } catch (IllegalArgumentException e) {
                        // An IllegalArgumentException during the delayed reload is reported to
                        // Crashlytics rather than propagating out of the handler callback.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }, TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, RewardedAdManager.this.retryCount)));
            String placeSuffix = AdHelper.INSTANCE.getPlaceSuffix(RewardedAdManager.this.adPlace);
            if (placeSuffix != null) {
                AnalyticsReporter.Companion.logEvent("RV" + placeSuffix + "_Request", EventHelper.bundleOf("result", "fail", "adType", "max"));
            }
            // Debug-only toast naming the ad id that failed to load.
            if (DebugFlags.enabled) {
                DebugToast.logAdFailedToLoad(new StringBuilder("rv ").append(RewardedAdManager.this.getAdId()).toString());
            }
        }

        @Override
        public void onAdClicked(MaxAd maxAd) {
            String placeSuffix = AdHelper.INSTANCE.getPlaceSuffix(RewardedAdManager.this.adPlace);
            if (placeSuffix != null) {
                AnalyticsReporter.Companion companion = AnalyticsReporter.Companion;
                AnalyticsReporter.Companion.logEvent("RV" + placeSuffix + "_Click", EventHelper.bundleOf("adType", "max"));
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
            // A display failure reloads at once, without the backoff delay.
            RewardedAdManager.this.loadAd();
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
            RewardedVideoAdListener rewardedVideoAdListener;
            AnalyticsReporter.Companion companion;
            String str;
            String str2;
            // The reload starts before the external listener is notified, so the next ad is
            // already loading when the caller reacts to the close.
            if (RewardedAdManager.this.loadAfterHide) {
                RewardedAdManager.this.loadAd();
            }
            rewardedVideoAdListener = RewardedAdManager.this.externalListener;
            if (rewardedVideoAdListener != null) {
                rewardedVideoAdListener.onRewardedVideoAdClosed();
            }
            String placeSuffix = AdHelper.INSTANCE.getPlaceSuffix(RewardedAdManager.this.adPlace);
            if (placeSuffix == null) {
                return;
            }
            // Clearing the flag after logging lets the next ad start out as not rewarded.
            if (this.rewarded) {
                companion = AnalyticsReporter.Companion;
                str = "adType";
                str2 = "max";
                AnalyticsReporter.Companion.logEvent("RV" + placeSuffix + "_Close_Rewarded", EventHelper.bundleOf(str, str2));
                this.rewarded = false;
                return;
            }
            companion = AnalyticsReporter.Companion;
            str = "adType";
            str2 = "max";
            AnalyticsReporter.Companion.logEvent("RV" + placeSuffix + "_Close_No_Rewarded", EventHelper.bundleOf(str, str2));
        }

        @Override // com.applovin.mediation.MaxRewardedAdListener
        public void onUserRewarded(MaxAd maxAd, MaxReward p1) {
            RewardedVideoAdListener rewardedVideoAdListener;
            // The flag is recorded before the external listener is called, so a later onAdHidden
            // logs a rewarded close.
            this.rewarded = true;
            rewardedVideoAdListener = RewardedAdManager.this.externalListener;
            if (rewardedVideoAdListener != null) {
                // The external listener gets the fixed reward of amount 1, not the MaxReward that
                // MAX passed in.
                rewardedVideoAdListener.onRewarded(new RewardItemImpl());
            }
            String placeSuffix = AdHelper.INSTANCE.getPlaceSuffix(RewardedAdManager.this.adPlace);
            if (placeSuffix != null) {
                AnalyticsReporter.Companion.logEvent("RV" + placeSuffix + "_Finish", EventHelper.bundleOf("adType", "max"));
            }
        }

        @Override // com.applovin.mediation.MaxRewardedAdListener
        public void onRewardedVideoStarted(MaxAd ad) {
            String placeSuffix = AdHelper.INSTANCE.getPlaceSuffix(RewardedAdManager.this.adPlace);
            if (placeSuffix != null) {
                AnalyticsReporter.Companion.logEvent("RV" + placeSuffix + "_Show", EventHelper.bundleOf("adType", "max"));
            }
        }

        @Override // com.applovin.mediation.MaxRewardedAdListener
        public void onRewardedVideoCompleted(MaxAd ad) {
        }
    };

    public RewardedAdManager(String adPlace) {
        Intrinsics.checkNotNullParameter(adPlace, "adPlace");
        this.adPlace = adPlace;
    }

    @Override
    public boolean isReady() {
        // Returns false before initAd has run instead of throwing, unlike the other methods.
        if (this.rewardedAd == null) {
            return false;
        }
        MaxRewardedAd maxRewardedAd = this.rewardedAd;
        if (maxRewardedAd != null) {
            return maxRewardedAd.isReady();
        }
        Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
        throw null;
    }

    @Override
    public void show(AdManager.AdCallback adCallback) {
        String placeSuffix = AdHelper.INSTANCE.getPlaceSuffix(this.adPlace);
        if (placeSuffix != null) {
            // The start-show event is logged on every call, before showAd is attempted.
            AnalyticsReporter.Companion.logEvent("RV" + placeSuffix + "_Start_Show", EventHelper.bundleOf("adType", "max"));
        }
        MaxRewardedAd maxRewardedAd = this.rewardedAd;
        if (maxRewardedAd != null) {
            maxRewardedAd.showAd();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
            throw null;
        }
        if (DebugFlags.enabled) {
            DebugToast.logShow(new StringBuilder("rv ").append(getAdId()).toString());
        }
        // Notifies PaintingApplication with true once the show has been requested.
        PaintingApplication.onFlagChanged(true);
    }

    public final void initAd(String adId, Activity activity) {
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // An existing instance is kept only when it is loaded and tied to the same activity;
        // otherwise a new one is created and loaded.
        if (this.rewardedAd != null) {
            MaxRewardedAd maxRewardedAd = this.rewardedAd;
            if (maxRewardedAd != null) {
                if (maxRewardedAd.isReady()) {
                    if (maxRewardedAd != null) {
                        if (Intrinsics.areEqual(maxRewardedAd.getActivity(), activity)) {
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
                throw null;
            }
        }
        MaxRewardedAd maxRewardedAd2 = MaxRewardedAd.getInstance(adId, activity);
        Intrinsics.checkNotNullExpressionValue(maxRewardedAd2, "MaxRewardedAd.getInstance(adId, activity)");
        this.rewardedAd = maxRewardedAd2;
        Intrinsics.checkNotNullParameter(adId, "<set-?>");
        // Records the id on the inherited adId field.
        this.adId = adId;
        MaxRewardedAd maxRewardedAd3 = this.rewardedAd;
        if (maxRewardedAd3 != null) {
            // The listener is attached before loading so that the load result reaches
            // rewardListener.
            maxRewardedAd3.setListener(this.rewardListener);
            loadAd();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
            throw null;
        }
    }

    /**
     * Requires initAd to have run. It re-attaches the same inner listener, so swapping the
     * external listener needs no new ad instance.
     */
    public final void setListener(RewardedVideoAdListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.externalListener = listener;
        MaxRewardedAd maxRewardedAd = this.rewardedAd;
        if (maxRewardedAd != null) {
            maxRewardedAd.setListener(this.rewardListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
            throw null;
        }
    }

    /**
     * Starts a load on the current instance, and its result arrives through rewardListener.
     * Callers must have run initAd first, or this throws.
     */
    public final void loadAd() {
        MaxRewardedAd maxRewardedAd = this.rewardedAd;
        if (maxRewardedAd != null) {
            maxRewardedAd.loadAd();
            if (DebugFlags.enabled) {
                DebugToast.logLoading(new StringBuilder("rv ").append(getAdId()).toString());
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
        throw null;
    }
}
