/*
 * AppLovin ad view subclass that adds no behaviour; its one constructor passes the SDK, ad size
 * and context straight to the superclass.
 */
package com.umeng.pro;

import android.content.Context;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinBannerView extends AppLovinAdView {
    public AppLovinBannerView(AppLovinSdk appLovinSdk, AppLovinAdSize appLovinAdSize, Context context) {
        super(appLovinSdk, appLovinAdSize, context);
    }
}
