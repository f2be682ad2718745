package com.umeng.pro;

import android.widget.Toast;
import android.app.Activity;
import android.os.CountDownTimer;

import com.norsalix.art.R;

import java.util.List;

/**
 * Waits for the daily unlock's rewarded ad on the AdHelper locations path (the useHWIAP build):
 * shows it on the first tick where one is available, and at the end shows it if it came late or
 * tells the user it did not load.
 */
public final class HwRewardVideoTimer extends CountDownTimer {
    public final DailyTaskCallback owner;
    public final Activity activity;
    public final List<AdLocation> adLocations;
    public final HwRewardedAdListener listener;

    public HwRewardVideoTimer(DailyTaskCallback owner, Activity activity, List<AdLocation> adLocations,
                              HwRewardedAdListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.activity = activity;
        this.adLocations = adLocations;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (owner.fragment.isResumed() && AdHelper.INSTANCE.hasAvailableAd(activity, adLocations)) {
            AdHelper.INSTANCE.loadAndShowAd(activity, "unlock", adLocations, false, 0, listener);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            DailyLegacyFragment.setLoadingAdVisible(owner.fragment, false);
            cancel();
        }
    }

    @Override
    public void onFinish() {
        // A fragment that is no longer resumed gets neither the late ad nor the toast.
        DailyLegacyFragment.setLoadingAdVisible(owner.fragment, false);
        if (!owner.fragment.isResumed()) {
            return;
        }
        if (AdHelper.INSTANCE.hasAvailableAd(activity, adLocations)) {
            AdHelper.INSTANCE.loadAndShowAd(activity, "unlock", adLocations, false, 0, listener);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
        } else {
            ToastHelper.INSTANCE.makeText(activity, R.string.error_content_not_loaded, Toast.LENGTH_SHORT).show();
            AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
        }
    }
}
