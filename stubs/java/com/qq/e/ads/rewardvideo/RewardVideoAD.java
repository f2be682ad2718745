// Stand-in for GDT's RewardVideoAD (com.qq.e, not served): loadAD succeeds at once; showAD
// displays nothing and tells the listener, on the main thread, that the ad was shown, watched,
// rewarded and closed.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        MAIN.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        MAIN.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId);
            listener.onReward(reward);
            listener.onADClose();
        });
    }
}
