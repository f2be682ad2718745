/*
 * Bridges rewarded-video events to a sign-in dialog fragment. It logs request, show and close
 * analytics events tagged with the ad type, and flags the fragment as rewarded when the reward
 * arrives. On close it turns that flag into a pending reward for the fragment's listener. Closing
 * also starts loading the next rewarded video for the same activity. mode and position decide
 * which pending-reward callback fires and which item it targets.
 */
package com.umeng.pro;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class AdmobRewardedVideoListener implements RewardedVideoAdListener {

    public final FragmentActivity activity;
    public final SignInDialogFragment adFragment;
    /**
     * 0 selects the double-reward callback on close; any other value selects the plain pending
     * reward.
     */
    public final int mode;
    /**
     * Passed unchanged to the listener's pending-reward callback.
     */
    public final int position;

    public AdmobRewardedVideoListener(SignInDialogFragment signInDialogFragment, FragmentActivity fragmentActivity, int mode, int position) {
        this.adFragment = signInDialogFragment;
        this.activity = fragmentActivity;
        this.mode = mode;
        this.position = position;
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public void onRewarded(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        SignInDialogFragment signInDialogFragment = this.adFragment;
        // Set before claimReward so the close handler can tell a rewarded view from one dismissed
        // early.
        signInDialogFragment.rewarded = true;
        signInDialogFragment.claimReward(true, "reward");
        AnalyticsReporter.Companion.logEvent("RV_Hint_Finish", EventHelper.bundleOf("adType", "admob"));
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public void onRewardedVideoAdClosed() {
        SignInDialogFragment.hideLoading(this.adFragment);
        // Preloads the next rewarded video right away, whether or not this view earned a reward.
        AdManager.getInstance().loadRewardVideo(this.activity, AdHelper.getAdText("admob_reward_ad_get_hint"), false);
        SignInDialogFragment signInDialogFragment = this.adFragment;
        if (signInDialogFragment.rewarded) {
            // The rewarded flag is cleared so a later close without a new reward is logged as not
            // rewarded.
            signInDialogFragment.rewardPending = true;
            signInDialogFragment.rewarded = false;
            if (this.mode == 0) {
                SignInDialogFragment.RewardListener rewardListener = signInDialogFragment.listener;
                // A missing listener is skipped, but rewardPending has already been set.
                if (rewardListener != null) {
                    rewardListener.onPendingDoubleReward(this.position);
                }
            } else {
                SignInDialogFragment.RewardListener rewardListener2 = signInDialogFragment.listener;
                if (rewardListener2 != null) {
                    rewardListener2.onPendingReward(this.position);
                }
            }
            AnalyticsReporter.Companion.logEvent("RV_Hint_Close_Rewarded", EventHelper.bundleOf("adType", "admob"));
            return;
        }
        AnalyticsReporter.Companion.logEvent("RV_Hint_Close_No_Rewarded", EventHelper.bundleOf("adType", "admob"));
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Logged as a failed request whatever the errorCode is.
        AnalyticsReporter.Companion.logEvent("RV_Hint_Request", EventHelper.bundleOf("result", "fail", "adType", "admob"));
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public void onRewardedVideoAdLoaded() {
        AnalyticsReporter.Companion.logEvent("RV_Hint_Request", EventHelper.bundleOf("result", "success", "adType", "admob"));
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public void onRewardedVideoAdOpened() {
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public void onRewardedVideoCompleted() {
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public void onRewardedVideoStarted() {
        AnalyticsReporter.Companion.logEvent("RV_Hint_Show", EventHelper.bundleOf("adType", "admob"));
    }
}
