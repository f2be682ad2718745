/*
 * Turns rewarded-ad events into SignInDialogFragment state. Earning a reward marks the fragment
 * and claims the reward at once. Closing the ad then turns that mark into a pending reward for the
 * fragment's listener, taking the double-reward path for rewardType 0 and the plain path
 * otherwise, and requests the next hint ad. Opening and show-failure events are ignored.
 */
package com.umeng.pro;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import kotlin.jvm.internal.Intrinsics;

/** 激励广告回调 */
public final class SignInRewardedAdCallback extends RewardedAdCallback {
    public final SignInDialogFragment activityRef;
    public final int rewardAmount;
    public final int rewardType;

    public SignInRewardedAdCallback(SignInDialogFragment signInDialogFragment, int rewardType, int rewardAmount) {
        this.activityRef = signInDialogFragment;
        this.rewardType = rewardType;
        this.rewardAmount = rewardAmount;
    }

    @Override
    public void onRewardedAdOpened() {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "reward");
        SignInDialogFragment signInDialogFragment = this.activityRef;
        // Set before the ad closes, so that onRewardedAdClosed can tell a fully watched ad from
        // one dismissed early.
        signInDialogFragment.rewardEarned = true;
        signInDialogFragment.claimReward(true, "reward");
    }

    @Override
    public void onRewardedAdFailedToShow(int errorCode) {
    }

    @Override
    public void onRewardedAdClosed() {
        HintRewardedAdManager.instance.resetAd("hint");
        SignInDialogFragment.hideLoading(this.activityRef);
        SignInDialogFragment signInDialogFragment = this.activityRef;
        if (signInDialogFragment.rewardEarned) {
            signInDialogFragment.rewardPending = true;
            // Cleared so that a later close without a new reward sends no second notification.
            signInDialogFragment.rewardEarned = false;
            if (this.rewardType == 0) {
                SignInDialogFragment.RewardListener rewardListener = signInDialogFragment.listener;
                if (rewardListener != null) {
                    rewardListener.onPendingDoubleReward(this.rewardAmount);
                }
            } else {
                SignInDialogFragment.RewardListener rewardListener = signInDialogFragment.listener;
                if (rewardListener != null) {
                    rewardListener.onPendingReward(this.rewardAmount);
                }
            }
        }
        // Runs whether or not a reward was earned, so another hint ad is requested after every
        // close.
        this.activityRef.requestHintAd();
    }
}
