/*
 * Waits for the AdManager reward video to load while the sign-in dialog shows its loading view.
 * DayClickListener starts this timer after asking AdManager to load. The fragment builds it with
 * 7000 ms and 700 ms, so readiness is checked about every 700 ms for seven seconds. The first tick
 * that finds the video loaded shows it and stops. The finish either shows the video or tells the
 * user it is not ready.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

public final class AdReadyTimer extends CountDownTimer {
    public final SignInDialogFragment fragment;

    public AdReadyTimer(SignInDialogFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    /**
     * Hides the fragment's shared loading view, then cancels any further ticks.
     */
    public final void stopTimer() {
        SignInDialogFragment.hideLoading(fragment);
        cancel();
    }

    @Override
    public void onFinish() {
        // Without an activity nothing is done. A fragment that is no longer resumed ends the wait
        // without showing anything.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            if (!fragment.isResumed()) {
                stopTimer();
                return;
            }
            if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                AdHelper.INSTANCE.showRewardVideo(activity, "hint", true);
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
        // A tick that finds no video loaded does nothing and waits for the next interval.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            if (!fragment.isResumed()) {
                stopTimer();
                return;
            }
            if (AdManager.getInstance().isRewardVideoLoaded(activity)) {
                AdHelper.INSTANCE.showRewardVideo(activity, "hint", true);
                AdShowFrequencyHelper.resetSkipCount("ad_hint");
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_Hint_show", null, 2);
                stopTimer();
            }
        }
    }
}
