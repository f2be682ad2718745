/*
 * Bridges reward-video events to up to two AdManager.AdCallback listeners: the one given to the
 * constructor and the one stored in RewardVideoCache.callbackCache under the same adId. Click and
 * load reach only the constructor callback. Show, reward, close and error reach both, with the
 * constructor callback first, and each is skipped when null. Close and error also drop the adId
 * entries from both RewardVideoCache maps.
 */
package com.umeng.pro;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public final class RewardVideoListenerAdapter implements RewardVideoADListener {
    public final AdManager.AdCallback callback;
    public final String adId;

    public RewardVideoListenerAdapter(AdManager.AdCallback ad, String adId) {
        callback = ad;
        this.adId = adId;
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onADClick() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onADClose() {
        if (callback != null) {
            callback.onAdClosed();
        }
        RewardVideoCache.adCache.remove(adId);
        // The cached callback is read before its entry is removed below, because removing it first
        // would leave it unnotified. From here on this local shadows the field.
        AdManager.AdCallback callback = RewardVideoCache.callbackCache.get(adId);
        if (callback != null) {
            callback.onAdClosed();
        }
        RewardVideoCache.callbackCache.remove(adId);
    }


    @Override
    public void onADExpose() {
    }


    @Override
    public void onADLoad() {
        if (callback != null) {
            // Hands over the ad cached under adId.
            callback.onAdLoaded(RewardVideoCache.adCache.get(adId));
        }
    }

    @Override
    public void onADShow() {
        if (callback != null) {
            callback.onAdShown();
        }
        AdManager.AdCallback callback = RewardVideoCache.callbackCache.get(adId);
        if (callback != null) {
            callback.onAdShown();
        }
    }

    @Override
    public void onError(AdError error) {
        if (callback != null) {
            String s;
            if (error != null) {
                s = error.getErrorMsg();
            } else {
                s = null;
            }
            // Example: a null error, or one whose message is null, is reported as "no error msg".
            if (s == null) {
                s = "no error msg";
            }
            callback.onError(s);
        }
        RewardVideoCache.adCache.remove(adId);
        AdManager.AdCallback callback = RewardVideoCache.callbackCache.get(adId);
        if (callback != null) {
            String s;
            if (error != null) {
                s = error.getErrorMsg();
            } else {
                s = null;
            }
            if (s == null) {
                s = "no error msg";
            }
            callback.onError(s);
        }
        RewardVideoCache.callbackCache.remove(adId);
    }

    @Override
    public void onReward(Map<String, Object> map) {
        if (callback != null) {
            // The reward map is ignored, and every reward is reported as 1 and "reward".
            callback.onRewarded(1, "reward");
        }
        AdManager.AdCallback callback = RewardVideoCache.callbackCache.get(adId);
        if (callback != null) {
            callback.onRewarded(1, "reward");
        }
    }
}
