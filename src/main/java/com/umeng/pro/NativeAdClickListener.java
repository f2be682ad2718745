/*
 * Click handler that clears the developer activity's ad container, then builds an AdLoader for a
 * unified native ad with default native options and starts a request. The callbacks run later,
 * after onClick has returned. On success the handler toasts the mediation adapter's class name,
 * when response info is present, and passes the ad to the activity's wrapAdView. On failure it
 * toasts the error code.
 */
package com.umeng.pro;

import android.widget.Toast;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.norsalix.art.activity.DeveloperActivity;

public final class NativeAdClickListener implements View.OnClickListener {

    public final DeveloperActivity activity;

    @Override
    public final void onClick(View view) {
        // This runs before the request starts, so the container is cleared even when the new load
        // fails.
        DeveloperActivity.clearAdContainer(this.activity);
        AdLoader adLoader =
                new AdLoader.Builder(this.activity, "ca-app-pub-0000000000000000/0000000000")
                        .forUnifiedNativeAd(
                                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                    @Override
                                    public final void onUnifiedNativeAdLoaded(
                                            UnifiedNativeAd unifiedNativeAd) {
                                        ResponseInfo responseInfo = unifiedNativeAd.getResponseInfo();
                                        // getResponseInfo can return null, so the adapter-name
                                        // toast is shown only when it is present.
                                        if (responseInfo != null) {
                                            responseInfo.getMediationAdapterClassName();
                                            // A duration of 1 is Toast.LENGTH_LONG, the same
                                            // duration the failure toast uses.
                                            ToastHelper.INSTANCE.makeText(NativeAdClickListener.this.activity,
                                                    String.valueOf(responseInfo.getMediationAdapterClassName()), 1).show();
                                        }
                                        unifiedNativeAd.getBody();
                                        unifiedNativeAd.getHeadline();
                                        String starRating = "ad.starRating " + unifiedNativeAd.getStarRating();
                                        unifiedNativeAd.getExtras().containsKey("social_context");
                                        // This call is what places the loaded ad in the activity.
                                        activity.wrapAdView(unifiedNativeAd);
                                    }
                                })
                        .withAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        // The toast shows only the integer error code, for example
                                        // "AdFailed 3".
                                        ToastHelper.INSTANCE.makeText(NativeAdClickListener.this.activity, "AdFailed " + errorCode, Toast.LENGTH_LONG).show();
                                    }

                                    // Left empty because showing the ad is done in the unified
                                    // native ad callback.
                                    @Override
                                    public void onAdLoaded() {
                                    }
                                })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build();
        // The request is built with no extra targeting.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public NativeAdClickListener(DeveloperActivity activity) {
        this.activity = activity;
    }
}
