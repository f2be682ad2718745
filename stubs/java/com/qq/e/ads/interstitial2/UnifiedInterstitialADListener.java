// Stand-in for GDT's UnifiedInterstitialADListener (com.qq.e, not served): the events the app's
// InterstitialAdListener handles.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError adError);

    void onADClicked();

    void onADClosed();

    void onADLeftApplication();

    void onADOpened();

    void onADExposure();

    void onVideoCached();
}
