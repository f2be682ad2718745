/*
 * Reacts to AppLovin MAX banner load events for a native banner view. When an ad loads, it hides
 * the loading placeholder and shows the ad view. In landscape it also rotates the ad so it stands
 * along a narrow container. A failed load only hides the placeholder. Both handlers first check
 * that the hosting activity is still alive.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxAdViewAdListener;
import com.norsalix.art.ad.AdmobNativeBannerView;

public class BannerAdListener implements MaxAdViewAdListener {
    public final AdmobNativeBannerView banner;
    public final Context context;

    public BannerAdListener(AdmobNativeBannerView banner, Context context) {
        this.banner = banner;
        this.context = context;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // Returns early if the activity is destroyed or finishing, so a late callback does not
        // touch the views of a dead screen. The cast throws if the context given to the
        // constructor is not an Activity.
        if (((Activity) this.context).isDestroyed() || ((Activity) this.context).isFinishing()) {
            return;
        }
        if (DebugFlags.enabled) {
            DebugToast.logShow("max banner " + ad.getAdUnitId());
        }
        if (this.banner.loadingView != null) {
            this.banner.loadingView.setVisibility(View.GONE);
        }
        if (this.banner.maxAdView != null) {
            this.banner.maxAdView.setVisibility(View.VISIBLE);
            // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE.
            if (this.banner.getContext().getResources().getConfiguration().orientation == 2) {
                // In landscape the banner is rotated to run vertically along the container
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.banner.adContainer.getLayoutParams();
                lp.width = DensityUtils.dpToPx(this.banner.getContext(), 50);
                this.banner.adContainer.setLayoutParams(lp);
                FrameLayout.LayoutParams adLp = (FrameLayout.LayoutParams) this.banner.maxAdView.getLayoutParams();
                adLp.height = DensityUtils.dpToPx(this.banner.getContext(), 50);
                // The ad's width is set to the container's current height, so after the 270-degree
                // rotation the banner spans the container's full height. getHeight returns 0 if
                // the container has not been laid out yet.
                adLp.width = this.banner.adContainer.getHeight();
                this.banner.maxAdView.setLayoutParams(adLp);
                this.banner.maxAdView.setRotation(270.0f);
                // Rotation pivots on the view centre, so a W by H view turned 270 degrees sits (W
                // - H) / 2 away on each axis. Shifting it left and down by that amount puts it
                // back at the container's top-left. Example: container height 600 px and ad height
                // 150 px give an offset of 225.
                int offset = (adLp.width - adLp.height) / 2;
                this.banner.maxAdView.setTranslationX(-offset);
                this.banner.maxAdView.setTranslationY(offset);
            }
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError errorCode) {
        if (((Activity) this.context).isDestroyed() || ((Activity) this.context).isFinishing()) {
            return;
        }
        if (DebugFlags.enabled) {
            DebugToast.logAdFailedToLoad("max banner " + adUnitId);
        }
        // A failed load leaves the ad view as it was and only removes the placeholder.
        if (this.banner.loadingView != null) {
            this.banner.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * This callback and the ones after it are required by the listener interface and do nothing.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError errorCode) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
