// Stand-in for GDT's UnifiedInterstitialAD (com.qq.e, not served): loadFullScreenAD reports no fill
// on the main thread; showFullScreenAD, with nothing loaded, shows nothing.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        MAIN.post(() -> listener.onNoAD(new AdError(5004, "no fill")));
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void destroy() {
    }
}
