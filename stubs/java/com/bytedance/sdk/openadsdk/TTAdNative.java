// Stand-in for Pangle's TTAdNative (not served): every load reports no fill, on the main thread,
// as the ad service does when it has no ad to give.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    static final int NO_FILL = 20001;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The slot is ignored here, unlike Pangle's loader, which requests an ad for the code id and
     * size that the slot describes.
     */
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, "no fill"));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, "no fill"));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, "no fill"));
    }
}
