/*
 * Holds one Facebook native banner ad and the view built for it. renderAd inflates the ad layout,
 * fills in the advertiser name and call-to-action, and registers that button as the only clickable
 * view. It then puts the new view at index 0 of the container held by containerRef. release
 * detaches the view, unregisters and destroys the ad, and resets adContainer and adState. bannerAd
 * and containerRef must both be set before renderAd, because it dereferences them without checking
 * for null.
 */
package com.umeng.pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAd;
import com.smartcross.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FacebookBannerAdHolder implements AdController {

    public long placementId;

    /**
     * The view currently bound to bannerAd; each render replaces it, and release clears it.
     */
    public ViewGroup adContainer = null;
    /**
     * Set back to 0 by release.
     */
    public int adState = 0;
    public long timestamp = 0;

    public NativeBannerAd bannerAd;
    /**
     * A weak reference, so the holder does not keep the container alive; if the container has been
     * collected, renderAd still builds and binds the view but does not attach it.
     */
    public WeakReference<ViewGroup> containerRef = null;

    public FacebookBannerAdHolder(final long placementId) {
        this.placementId = placementId;
    }

    /**
     * Safe to call repeatedly: the null checks make a second call only reset the fields.
     */
    public void release() {

        if (adContainer != null) {
            ViewParent parent = adContainer.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(adContainer);
            }
        }

        if (bannerAd != null) {
            bannerAd.unregisterView();
            bannerAd.destroy();
            bannerAd = null;
        }

        adContainer = null;
        adState = 0;
    }

    public final void renderAd() {
        // The reference object itself must be non-null, even though its target may be gone.
        ViewGroup container = containerRef.get();

        NativeBannerAd ad = bannerAd;

        Context context = ContextProvider.getContext();

        // Unbinds the ad from any earlier view before it is registered with the newly inflated
        // one.
        ad.unregisterView();

        //noinspection RedundantCast
        LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.facebook_ad_unit, null);

        // The previous view is detached from its parent so only one ad view stays on screen after
        // a re-render.
        if (adContainer != null) {
            ViewParent oldParent = adContainer.getParent();
            if (oldParent instanceof ViewManager) {
                ((ViewManager) oldParent).removeView(adContainer);
            }
        }

        adContainer = adView;

        ImageView adIconView = adContainer.findViewById(R.id.nativeAdIcon);
        TextView nativeAdTitle = adContainer.findViewById(R.id.nativeAdTitle);
        TextView nativeAdCallToAction = adContainer.findViewById(R.id.nativeAdCallToAction);

        // Setting the Text
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call-to-action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // Register the CTA button to listen for clicks.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);

        ad.registerViewForInteraction(
                adContainer,
                adIconView,
                clickableViews);

        if (container != null && adContainer != null) {
            ViewParent parent = adContainer.getParent();

            // A view already in this container is left in place. Otherwise it is detached from any
            // other parent and added first, at full width and wrapped height.
            if (parent != container) {
                if (parent instanceof ViewManager) {
                    ((ViewManager) parent).removeView(adContainer);
                }

                container.addView(adContainer, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            container.setVisibility(View.VISIBLE);
        }
    }
}
