/*
 * Loads and displays one banner in an AdmobNativeBannerView, picking the ad network by the
 * wrapper's adType string. onAdLoaded2 starts a load for one candidate and reports the outcome to
 * the given AdManager.AdCallback. onAdSuccess, given a loaded ad, puts its view into the banner
 * and records the wrapper as banner.currentAd. The ads list sets the rank: a candidate placed
 * after the one already shown is not loaded. onError and onAdShown only adjust the banner's
 * loading view and container.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norsalix.art.R;
import com.norsalix.art.ad.AdmobNativeBannerView;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.List;

public class BannerAdLoadCallback implements ConcurrentAdLoader.Callback2 {
    public final AdmobNativeBannerView banner;
    /**
     * Candidates in rank order; only indexOf is used on it, so entries are matched against
     * AdLocation wrappers by equals.
     */
    public final List ads;
    /**
     * Must be an Activity for the pangle and qq types, which otherwise start nothing and never
     * call back.
     */
    public final Context context;

    public BannerAdLoadCallback(AdmobNativeBannerView bannerLayout, List oldData, Context context) {
        this.banner = bannerLayout;
        this.ads = oldData;
        this.context = context;
    }

    @Override
    public void onAdLoaded2(@Nullable AdLocation wrapper,
                           @Nullable AdManager.AdCallback adCallback) {
        // A null wrapper is still reported as an error, so the caller always gets some answer in
        // this case.
        if (wrapper == null) {
            if (adCallback != null) {
                adCallback.onError("No ad wrapper");
            }
            return;
        }
        // List position is the rank: with ads [A, B, C] and B shown, C (index 2) is skipped while
        // A (0) or B itself (1) loads. A wrapper missing from the list gets -1, which is never
        // greater, so it always loads.
        if (banner.currentAd != null) {
            // Only load ad with higher price.
            if (ads.indexOf(wrapper) > ads.indexOf(banner.currentAd)) {
                if (adCallback != null) {
                    adCallback.onError("Skip load ad due to higher price ad had been loaded.");
                }
                return;
            }
        }
        final String adId = wrapper.adId;
        // adType must be non-null; a type matching none of the branches below starts no load and
        // never calls adCallback.
        String adType = wrapper.adType;

        // Initiate loading operation according to the type of ad.
        if (adType.equals("admob_native_ad")) {
            AdManager.getInstance().loadNativeAd(context, adId, adCallback);
        } else if (adType.equals("adx")) {
            if (adCallback != null) {
                // The adx request is made only when there is a callback and asks for a single
                // smart-banner size.
                AdManager.getInstance().loadAdxAd(context, adId, adCallback, new AdSize[]{AdSize.SMART_BANNER});
            }
        } else if (adType.equals("admob_banner_ad")) {
            // A fresh AdView is built per call, sized from the banner; results go to adCallback,
            // with the failure code passed as its decimal string.
            final AdView adView = new AdView(context);
            AdSize adSize = banner.getBannerAdSize();
            adView.setAdSize(adSize);
            adView.setAdUnitId(adId);
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    if (adCallback != null) {
                        adCallback.onAdLoaded(adView);
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    if (adCallback != null) {
                        adCallback.onError(String.valueOf(i));
                        if (DebugFlags.enabled) {
                            DebugToast.logAdFailedToLoad(new StringBuilder("ba ").append(adId).toString());
                        }
                    }
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
            // In debug builds the start and the failure are both logged with a "ba " prefix and
            // the unit id.
            if (DebugFlags.enabled) {
                DebugToast.logLoading("ba " + adId);
            }
        } else if (adType.equals("pangle_banner_ad")) {
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                // The pangle load uses the unit id cached under "pangle_detail_banner", not
                // wrapper.adId.
                String bannerAdId = AdHelper.getCachedString(context, "pangle_detail_banner");
                AdManager.AdCallback callback = new AdManager.AdCallback() {
                    @Override
                    public void onAdLoaded(Object obj) {
                        // The cast holds because this callback is only created inside the Activity
                        // branch.
                        Activity activity = (Activity)BannerAdLoadCallback.this.context;
                        String adId = AdHelper.getCachedString(BannerAdLoadCallback.this.context, "pangle_detail_banner");
                        AdManager.AdCallback callback = adCallback;
                        // The loaded express ad is looked up in PangleAdCache by the same cached
                        // id and removed before rendering, so each cached ad is rendered once; if
                        // none is found, adCallback hears nothing.
                        TTNativeExpressAd nativeExpressAd = (TTNativeExpressAd) PangleAdCache.nativeExpressAdMap.get(adId);
                        if (nativeExpressAd == null) {
                            return;
                        }
                        else {
                            PangleAdCache.nativeExpressAdMap.remove(adId);
                            nativeExpressAd.setExpressInteractionListener(new PangleExpressInteractionListener(callback, nativeExpressAd, activity, adId));
                            nativeExpressAd.render();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (adCallback != null) {
                            adCallback.onError(msg);
                        }
                    }
                };
                TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
                // Requests a single express banner that accepts a 360 by 60 view, with deep links
                // allowed.
                AdSlot adSlot = (new AdSlot.Builder()).setCodeId(bannerAdId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(360.0F, 60.0F).build();
                adNativeLoader.loadBannerExpressAd(adSlot, new PangleBannerLoadCallback(bannerAdId, callback));
            }

        } else if (adType.equals("qq_banner_ad")) {
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                // Uses the id cached under "qq_detail_banner"; inside this branch the local name
                // banner hides the banner field.
                String bannerAdId = AdHelper.getCachedString(context, "qq_detail_banner");
                AdManager.AdCallback callback = adCallback;
                UnifiedBannerView banner = new UnifiedBannerView(activity, bannerAdId
                        , new QqBannerListener(callback, bannerAdId));
                // Any view already stored for the same id is destroyed before the new one replaces
                // it, so RewardVideoCache holds at most one view per id.
                UnifiedBannerView oldBanner = (UnifiedBannerView)RewardVideoCache.bannerViews.get(bannerAdId);
                if (oldBanner != null) {
                    oldBanner.destroy();
                }

                RewardVideoCache.bannerViews.put(bannerAdId, banner);
                banner.loadAD();
            }

        }
    }

    /**
     * For admob_native_ad and adx the ad is fetched from AdManager by adId and the ad argument is
     * ignored; the other types use ad only when it is a View. A null wrapper or an empty adId
     * changes nothing.
     */
    @Override
    public void onAdSuccess(@Nullable Object ad, @Nullable AdLocation wrapper) {
        if (wrapper == null) {
            return;
        }
        final String adId = wrapper.adId;
        String adType = wrapper.adType;

        if (!TextUtils.isEmpty(adId)) {
            if (adType.equals("admob_native_ad")) {
                Object loadedAd = AdManager.getInstance().getNativeAd(adId, false);
                if (loadedAd instanceof UnifiedNativeAd) {
                    UnifiedNativeAd nativeAd = (UnifiedNativeAd) loadedAd;
                    // A native ad with no headline is not shown and the loading view is hidden,
                    // yet the ad still goes into banner.extra and the wrapper still becomes
                    // currentAd.
                    if (TextUtils.isEmpty(nativeAd.getHeadline())) {
                        banner.loadingView.setVisibility(View.GONE);
                    } else {
                        // The template is inflated from the application context with no parent,
                        // and its views are registered with the UnifiedNativeAdView before
                        // setNativeAd is called.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(banner.getContext()
                                .getApplicationContext())
                                .inflate(R.layout.ad_unified_template, null, false);
                        AppCompatTextView adTitle = adView.findViewById(R.id.ad_headline);
                        AppCompatTextView adDescription = adView.findViewById(R.id.ad_body);
                        AppCompatButton cta = adView.findViewById(R.id.ad_call_to_action);
                        AppCompatImageView adIcon = adView.findViewById(R.id.ad_icon);

                        adView.setCallToActionView(cta);
                        adView.setHeadlineView(adTitle);
                        adView.setBodyView(adDescription);
                        adView.setIconView(adIcon);

                        // The icon is optional; without one the icon view keeps whatever the
                        // layout gives it.
                        if (nativeAd.getIcon() != null) {
                            Glide.with(adIcon.getContext())
                                    .load(nativeAd.getIcon().getUri())
                                    .into(adIcon);
                        }

                        adTitle.setText(nativeAd.getHeadline());
                        cta.setText(nativeAd.getCallToAction());
                        adDescription.setText(nativeAd.getBody());
                        adView.setNativeAd(nativeAd);
                        AdmobNativeBannerView.showAdView(banner, adView, adId, "admob_native_ad");
                    }

                    banner.extra = nativeAd;
                }
            } else if (adType.equals("adx")) {
                PublisherAdView publisherAdView = AdManager.getInstance().getPublisherAdView(adId);
                // The last argument to showAdView is a short tag that differs per type.
                AdmobNativeBannerView.showAdView(banner, publisherAdView, adId, "ax ");
            } else if (adType.equals("admob_banner_ad")) {
                if (ad instanceof View) {
                    View adView = (View) ad;
                    AdmobNativeBannerView.showAdView(banner, adView, adId, "admob_banner_ad");
                }
            } else if (adType.equals("pangle_banner_ad")) {
                if (ad instanceof View) {
                    View adView = (View) ad;
                    AdmobNativeBannerView.showAdView(banner, adView, adId, "pg ");
                }
            } else if (adType.equals("qq_banner_ad")) {
                if (ad instanceof View) {
                    View adView = (View) ad;
                    AdmobNativeBannerView.showAdView(banner, adView, adId, "qq ");
                }
            }

            // Set for every type once adId is non-empty, even when nothing was shown because ad
            // was not a View; later onAdLoaded2 calls rank new candidates against it.
            banner.currentAd = wrapper;
        }
    }

    @Override
    public void onError(String msg) {
        // The loading view is hidden only while nothing is shown; once an ad is displayed, a later
        // failing candidate leaves it alone.
        if (banner.currentAd == null) {
            if (banner.loadingView != null) {
                banner.loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAdShown() {
        if (banner.loadingView != null) {
            banner.loadingView.setVisibility(View.GONE);
        }
        // Earlier children are cleared, and in landscape the container's width becomes
        // WRAP_CONTENT.
        if (banner.adContainer != null) {
            banner.adContainer.removeAllViews();
            if (banner.getContext().getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                // The cast requires the container's layout params to be FrameLayout.LayoutParams,
                // otherwise it throws ClassCastException.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner
                        .adContainer.getLayoutParams();
                params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                banner.adContainer.setLayoutParams(params);
            }
        }
    }
}
