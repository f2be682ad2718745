/*
 * Handles taps on an ad's video view. When the current ad's video is clickable and has a click
 * destination, it records a click and opens that destination at the tap point. Otherwise it fades
 * the ad's overlay views in or out.
 */
package com.umeng.pro;

import android.graphics.PointF;
import android.view.View;

import com.applovin.impl.adview.AppLovinTouchToClickListener;

public class AdClickListener2 implements AppLovinTouchToClickListener.OnClickListener {
  public final AdHolder adView;

  public AdClickListener2(final AdHolder adView) {
    this.adView = adView;
  }

  @Override
  public void onClick(final View view, final PointF tapPoint) {
    // Without a clickable video destination, toggle the overlay views instead
    if (!adView.currentAd.isVideoClickable() || adView.currentAd.getClickDestination() == null) {
      if (adView.sdk.getSetting(ConfigKeys.FADE_VIEW_ON_CLICK).booleanValue()) {
        // A toggle view that is already GONE is left alone. An INVISIBLE one fades in, and any
        // other state fades out, over 750 ms.
        if (adView.toggleView != null && adView.toggleView.getVisibility() != View.GONE) {
          final boolean fadingIn = adView.toggleView.getVisibility() == View.INVISIBLE;
          adView.fadeView(adView.toggleView, fadingIn, 750L);
        }
      }
      final ClickFadeConfig fadeConfig = adView.currentAd.getClickFadeConfig();
      // The web overlay is not toggled once postitialWasDisplayed is set, and its fade duration
      // comes from the ad's own config.
      if (fadeConfig.fadeOnClick && !adView.postitialWasDisplayed) {
        if (adView.toggleWebView != null) {
          final boolean fadingIn2 = adView.toggleWebView.getVisibility() == View.INVISIBLE;

          adView.fadeView(adView.toggleWebView, fadingIn2, fadeConfig.fadeDurationMillis);
        }
      }
    } else {
      adView.sdk.clickTracker.trackClick();
      adView.clickThroughFromVideo(tapPoint);
    }
  }
}
