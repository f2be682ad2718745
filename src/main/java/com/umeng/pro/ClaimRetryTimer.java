/*
 * Waits for the HintRewardedAdManager hint ad to become ready while the sign-in dialog shows its
 * loading view. When the ad is ready, it is shown with a reward callback for the fragment. Before
 * calling start, DayClickListener requests a load and stores the doubled reward count and type in
 * the two public fields. Those values reach the callback only when the ad is shown. Ticks run
 * about every 700 ms for seven seconds, and the finish either shows the ad or shows a not-ready
 * toast.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

public final class ClaimRetryTimer extends CountDownTimer {
    /**
     * Both fields stay 0 until DayClickListener sets them before start. Each show reads them
     * again, so a later tap with new values replaces them.
     */
    public int rewardCount;
    public int rewardType;
    public final SignInDialogFragment fragment;

    public ClaimRetryTimer(SignInDialogFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    public final void stopTimer() {
        SignInDialogFragment.hideLoading(fragment);
        cancel();
    }

    @Override
    public void onFinish() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            if (!fragment.isResumed()) {
                stopTimer();
                return;
            }
            if (HintRewardedAdManager.instance.isAdReady("hint")) {
                HintRewardedAdManager.instance.showAd(activity, "hint", true, SignInDialogFragment.createRewardCallback(fragment, rewardCount, rewardType));
                AdShowFrequencyHelper.resetSkipCount("ad_hint");
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
            } else {
                ToastHelper.INSTANCE.makeText(activity, R.string.toast_reward_ad_not_ready, Toast.LENGTH_SHORT).show();
                AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
            }
            stopTimer();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            if (!fragment.isResumed()) {
                stopTimer();
                return;
            }
            if (HintRewardedAdManager.instance.isAdReady("hint")) {
                HintRewardedAdManager.instance.showAd(activity, "hint", true, SignInDialogFragment.createRewardCallback(fragment, rewardCount, rewardType));
                AdShowFrequencyHelper.resetSkipCount("ad_hint");
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
                stopTimer();
            }
        }
    }
}
