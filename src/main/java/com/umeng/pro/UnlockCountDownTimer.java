/*
 * Polls during a countdown for a rewarded "unlock" ad to become ready. It shows the ad once ready
 * and clears the host activity's unlockPending flag. If the countdown ends while the unlock is
 * still pending, it checks once more: it shows the ad if ready, or else shows a not-ready toast
 * and logs an error. Both paths stop the timer with cancel.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.norsalix.art.activity.ModuleEventDetailActivity;

import java.util.List;

public final class UnlockCountDownTimer extends CountDownTimer {

    public final Activity activity;
    public final List items;
    public final AdManager.AdCallback callback;
    public final ModuleEventDetailActivity.UnlockHandler host;

    public UnlockCountDownTimer(ModuleEventDetailActivity.UnlockHandler host, Activity activity, List items, AdManager.AdCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.host = host;
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // cancel does not leave onTick. If the ad is ready, the next block still runs in this same
        // tick and shows it.
        if (host.this$0.unlockPending && AdHelper.INSTANCE.isAdReady(activity, items)) {
            cancel();
        }

        if (AdHelper.INSTANCE.isAdReady(activity, items)) {
            AdHelper.INSTANCE.loadAndShowAd(activity, "unlock", items, false, 0, callback);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            // Clearing the pending flag here makes onFinish return early if it still fires.
            ModuleEventDetailActivity.setUnlockPending(host.this$0, false);
            cancel();
        }
    }

    @Override
    public void onFinish() {
        ModuleEventDetailActivity detailActivity = host.this$0;
        // A tick that already showed the ad cleared the flag, so nothing more happens.
        if (!detailActivity.unlockPending) {
            return;
        }
        // The flag is cleared before either branch, so a second onFinish cannot show the ad or
        // toast again.
        ModuleEventDetailActivity.setUnlockPending(detailActivity, false);
        if (AdHelper.INSTANCE.isAdReady(activity, items)) {
            AdHelper.INSTANCE.loadAndShowAd(activity, "unlock", items, false, 0, callback);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
        } else {
            // R.string.toast_video_not_ready is a string resource id
            ToastHelper.INSTANCE.makeText(activity, R.string.toast_video_not_ready, Toast.LENGTH_SHORT).show();
            AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
        }
        cancel();
    }
}
