package com.umeng.pro;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinSdkUtils;

public class ExpandAdRunnable implements Runnable {
  /**
   * ad view
   */
  public final AdViewController adView;
  /**
   * touch point
   */
  public final PointF touchPoint;

  public ExpandAdRunnable(final AdViewController adView, final PointF touchPoint) {
    this.adView = adView;
    this.touchPoint = touchPoint;
  }

  @Override
  public void run() {
    // Already expanded
    if (adView.expandedDialog != null) return;

    // Hold a reference to the ad
    if (!(adView.currentAd instanceof CachedAd)) return;

    if (adView.adWebView == null) return;

    final CachedAd ad = (CachedAd) adView.currentAd;

    // Locate the activity the ad view currently resides in
    Activity hostActivity;
    // If the activity context is supplied, we can go ahead and use it
    if (adView.context instanceof Activity) {
      hostActivity = (Activity) adView.context;
    } else {
      // Walk up the view hierarchy until a view with an activity context is found
      hostActivity = null;
      View view = adView.adWebView;
      AdServiceContext sdk = adView.sdk;
      if (view != null) {
        // Bounds the walk to 1000 levels; if no activity is found by then, hostActivity stays
        // null.
        for (int nestedCounter = 0; nestedCounter < 1000; nestedCounter++) {
          try {
            Context viewContext = view.getContext();
            if (viewContext instanceof Activity) {
              hostActivity = (Activity) viewContext;
              break;
            }
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
              view = (View) parent;
            } else {
              break;
            }
          } catch (Throwable th) {
            sdk.logger.error("Utils", "Encountered error while retrieving activity from view", th);
            break;
          }
        }
      }
    }

    // If we still can't find an activity, we can't continue
    if (hostActivity == null) {
      // Without an activity the ad cannot be shown in a dialog, so a tap falls back to a click on
      // the ad's click URI, when one exists.
      final Uri vastLandingUri = ad.getClickUri();
      if (vastLandingUri != null) {
        adView.adService.trackAndLaunchClick(ad, (AppLovinAdView) adView.parentView, adView, vastLandingUri, touchPoint);
        // Inform the ad we were "clicked"
        if (adView.eventTracker != null) adView.eventTracker.trackClick();
      }
      // The web view is told the expand failed whether or not a click was launched.
      adView.adWebView.loadJavascript("javascript:al_onFailedExpand();", (Runnable) null);

      return;
    }

    // Remove expanded ad from the current position
    if (adView.parentView != null) adView.parentView.removeView(adView.adWebView);

    // Set before show so that a second run returns at the first check while the dialog exists.
    adView.expandedDialog = new AdDialog(ad, adView.adWebView, hostActivity, adView.sdk);
    adView.expandedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(final DialogInterface dialog) {
        // Hands control back to the controller once the dialog closes.
        adView.onExpandedAdDismissed();
      }
    });

    adView.expandedDialog.show();

    // Fire adViewEventListener callback
    final AppLovinAdViewEventListener listener = adView.adViewEventListener;
    final AdModel currentAd = adView.currentAd;
    final AppLovinAdView adViewRef = (AppLovinAdView) adView.parentView;
    if (currentAd != null && listener != null) {
      // The listener callback runs on the UI thread, and only when both a current ad and a
      // listener exist.
      AppLovinSdkUtils.runOnUiThread(new UiThreadRunnable(listener, currentAd, adViewRef));
    }
    if (adView.eventTracker != null) adView.eventTracker.track(AdEvent2.EXPANDED);
  }
}
