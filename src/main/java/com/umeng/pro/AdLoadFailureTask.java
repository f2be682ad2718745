/*
 * Runnable that passes its stored error code to the rewarded loader's listener, and does nothing
 * when no listener is set.
 */
package com.umeng.pro;

public class AdLoadFailureTask implements Runnable {
    public final RewardedAdLoader ad;
    public final int errorCode;

    public AdLoadFailureTask(RewardedAdLoader rewardedAdLoader, int i) {
        this.ad = rewardedAdLoader;
        this.errorCode = i;
    }

    @Override
    public void run() {
        if (this.ad.listener != null) {
            this.ad.listener.failedToReceiveAd(this.errorCode);
        }
    }
}
