/*
 * Passes the events of a playing Pangle rewarded video on to an AdManager callback. callback must
 * not be null, since every forwarding method calls it without a check.
 */
package com.umeng.pro;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** A shown Pangle rewarded video's events, passed to the show callback. */
public final class PangleRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final AdManager.AdCallback callback;

    public PangleRewardInteractionListener(AdManager.AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdShow() {
        callback.onAdShown();
    }

    @Override
    public void onAdVideoBarClick() {
        callback.onAdClicked();
    }

    @Override
    public void onAdClose() {
        callback.onAdClosed();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
        // The SDK gives no detail here, so a fixed message stands for any playback failure.
        callback.onError("video error");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // The reward is granted only when the SDK has verified it; an unverified reward produces
        // no callback at all.
        if (rewardVerify) {
            callback.onRewarded(rewardAmount, rewardName);
        }
    }

    @Override
    public void onSkippedVideo() {
    }
}
