// Stand-in for GDT's RewardVideoAD (com.qq.e, not served): loadAD reports no fill on the main
// thread, as the ad service does when it has no ad to give; showAD, with nothing loaded, shows nothing.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        MAIN.post(() -> listener.onError(new AdError(5004, "no fill")));
    }

    public void showAD(Activity activity) {
    }
}
