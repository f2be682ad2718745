/*
 * Reacts to a rewarded video shown from SignInDialogFragment. When the reward is granted it sets
 * the fragment's rewarded flag and claims the reward at once. When the ad closes it hides the
 * loading state. If a reward was granted, it moves the flag into doubleRewarded and tells the
 * fragment's listener about a pending reward for this placement: the double-reward callback when
 * rewardType is 0, the plain one otherwise. The other ad events do nothing.
 */
package com.umeng.pro;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class SignInRewardedVideoListener implements RewardedVideoAdListener {
    public final int placement;
    public final int rewardType;
    public final SignInDialogFragment owner;

    public SignInRewardedVideoListener(SignInDialogFragment signInDialogFragment, int rewardType, int placement) {
        this.owner = signInDialogFragment;
        this.rewardType = rewardType;
        this.placement = placement;
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        // The flag must be set before the ad closes; otherwise the close handler only hides
        // loading.
        this.owner.rewarded = true;
        this.owner.claimReward(true, "reward");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        SignInDialogFragment.hideLoading(this.owner);
        SignInDialogFragment fragment = this.owner;
        if (fragment.rewarded) {
            fragment.doubleRewarded = true;
            // Clearing the flag stops a later close from notifying again for the same reward.
            fragment.rewarded = false;
            // rewardType 0 goes to onPendingDoubleReward and any other value to onPendingReward; a
            // null listener skips the notice.
            if (this.rewardType == 0) {
                SignInDialogFragment.RewardListener rewardListener = fragment.listener;
                if (rewardListener != null) {
                    rewardListener.onPendingDoubleReward(this.placement);
                    return;
                }
                return;
            }
            SignInDialogFragment.RewardListener rewardListener2 = fragment.listener;
            if (rewardListener2 != null) {
                rewardListener2.onPendingReward(this.placement);
            }
        }
    }
}
