/*
 * Handles every click in the sign-in dialog through one listener: kind picks the action and target
 * is the SignInDialogFragment that created it. Kinds 7 to 11 pass day views 1 to 5 to
 * onDayClicked, and kinds 0 to 3 pass day views 6 to 9. Kind 4 closes the dialog, kind 5 claims
 * the plain reward, and kind 6 starts the doubled claim through a rewarded ad. Kind 6 picks the ad
 * source in the same order as requestHintAd, so an ad preloaded there is the one checked here.
 * When no ad is ready, it requests a load, starts the timer for that source and shows the loading
 * view until that timer stops.
 */
package com.umeng.pro;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.view.SignInDayView;

public final class DayClickListener implements View.OnClickListener {
    /**
     * Values 0 to 11 are assigned in onViewCreated; any other value reaches throw null and throws.
     */
    public final int kind;
    /**
     * Held as Object and cast to SignInDialogFragment in every case, so each kind needs a fragment
     * here.
     */
    public final Object target;

    public DayClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                SignInDialogFragment fragment = (SignInDialogFragment) target;
                SignInDialogFragment.onDayClicked(fragment, fragment.dayViewDay6);
                return;
            }
            case 1: {
                SignInDialogFragment fragment = (SignInDialogFragment) target;
                SignInDialogFragment.onDayClicked(fragment, fragment.dayViewDay7);
                return;
            }
            case 2: {
                SignInDialogFragment fragment = (SignInDialogFragment) target;
                SignInDialogFragment.onDayClicked(fragment, fragment.dayViewDay8);
                return;
            }
            case 3: {
                SignInDialogFragment fragment = (SignInDialogFragment) target;
                SignInDialogFragment.onDayClicked(fragment, fragment.dayViewDay9);
                return;
            }
            // Dismissing with state loss allowed lets the close button work even after the host
            // has saved its state.
            case 4:
                ((SignInDialogFragment) target).dismissAllowingStateLoss();
                return;
            case 5:
                // claimReward logs the button as "get"; taps on a day view log "tab" instead.
                SignInDialogFragment.claimRewardWith((SignInDialogFragment) target, false, "get");
                return;
            case 6: {
                // Double reward: show a rewarded ad from the configured source, or wait for one to load.
                SignInDialogFragment fragment = (SignInDialogFragment) target;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // The claim target is the day after the last stored one. With 3 days stored,
                    // day 4's view supplies the reward, and a reward of 5 is doubled to 10. Past
                    // day 9 no view exists and the tap does nothing.
                    int lastDayCount = SignInHelper.getLastSignInDayCount(activity);
                    SignInDayView dayView = SignInDialogFragment.findDayView(fragment, lastDayCount + 1);
                    if (dayView != null) {
                        int rewardCount = dayView.getRewardCount() * 2;
                        int rewardType = dayView.getRewardType();
                        if (AdHelper.INSTANCE.isObHintAd("hint")) {
                            FragmentActivity hostActivity = fragment.getActivity();
                            if (hostActivity != null) {
                                if (HintRewardedAdManager.instance.isAdReady("hint")) {
                                    // The callback takes the type before the count, the same order
                                    // createRewardCallback uses for the retry timer.
                                    HintRewardedAdManager.instance.showAd(hostActivity, "hint", true, new SignInRewardedAdCallback(fragment, rewardType, rewardCount));
                                    AdShowFrequencyHelper.resetSkipCount("ad_hint");
                                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
                                } else {
                                    AdLoadHelper.loadPlacementAd(HintRewardedAdManager.instance, hostActivity, "hint", false, true, 4, null);
                                    // The reward values are stored on the timer because its
                                    // callback is built only when the ad shows. Cancelling before
                                    // start makes a repeated tap restart the full wait with the
                                    // new values.
                                    ClaimRetryTimer retryTimer = fragment.claimRetryTimer;
                                    retryTimer.rewardCount = rewardCount;
                                    retryTimer.rewardType = rewardType;
                                    retryTimer.cancel();
                                    retryTimer.start();
                                    fragment.showLoading();
                                }
                            }
                        } else if (AdHelper.INSTANCE.isMaxSource("hint")) {
                            FragmentActivity hostActivity = fragment.getActivity();
                            if (hostActivity != null) {
                                // The same listener is registered whether the ad shows now or
                                // later through SecondAdReadyTimer. Either way it reports to this
                                // fragment with the doubled count.
                                SignInRewardedVideoListener adListener = new SignInRewardedVideoListener(fragment, rewardType, rewardCount);
                                if (AdPlacementManager.INSTANCE.isAdReady("hint")) {
                                    // Registration comes before the show so the listener is in
                                    // place for this showing.
                                    AdPlacementManager.INSTANCE.setRewardedListener("hint", adListener, true);
                                    AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "hint", true, null, 4, null);
                                    AdShowFrequencyHelper.resetSkipCount("ad_hint");
                                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
                                } else {
                                    AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, hostActivity, "hint", false, true, 4, null);
                                    AdPlacementManager.INSTANCE.setRewardedListener("hint", adListener, true);
                                    fragment.secondAdReadyTimer.start();
                                    fragment.showLoading();
                                }
                            }
                        } else {
                            FragmentActivity hostActivity = fragment.getActivity();
                            if (hostActivity != null) {
                                // The listener is set before the loaded check, so a video shown
                                // here or later by AdReadyTimer reports to it.
                                AdManager.getInstance().setRewardedVideoListener(hostActivity, new AdmobRewardedVideoListener(fragment, hostActivity, rewardType, rewardCount), true);
                                if (AdManager.getInstance().isRewardVideoLoaded(hostActivity)) {
                                    AdHelper.INSTANCE.showRewardVideo(hostActivity, "hint", true);
                                    AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
                                } else {
                                    AdManager.getInstance().loadRewardVideo(hostActivity, AdHelper.getAdText("admob_reward_ad_get_hint"), true);
                                    fragment.adReadyTimer.start();
                                    fragment.showLoading();
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 7: {
                SignInDialogFragment fragment = (SignInDialogFragment) target;
                SignInDialogFragment.onDayClicked(fragment, fragment.dayViewDay1);
                return;
            }
            case 8: {
                SignInDialogFragment fragment = (SignInDialogFragment) target;
                SignInDialogFragment.onDayClicked(fragment, fragment.dayViewDay2);
                return;
            }
            case 9: {
                SignInDialogFragment fragment = (SignInDialogFragment) target;
                SignInDialogFragment.onDayClicked(fragment, fragment.dayViewDay3);
                return;
            }
            case 10: {
                SignInDialogFragment fragment = (SignInDialogFragment) target;
                SignInDialogFragment.onDayClicked(fragment, fragment.dayViewDay4);
                return;
            }
            case 11: {
                SignInDialogFragment fragment = (SignInDialogFragment) target;
                SignInDialogFragment.onDayClicked(fragment, fragment.dayViewDay5);
                return;
            }
            default:
                throw null;
        }
    }
}
