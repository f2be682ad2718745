/*
 * Counts down while a rewarded ad for unlocking cards is awaited. Each tick checks for an attached
 * activity, a resumed fragment and an available ad; when all hold it shows the ad, logs the show
 * event, hides the loading view and stops early. If time runs out instead, onFinish hides the
 * loading view and, while still resumed, shows an ad if one is available or else a not-ready toast
 * and an error event.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.app.Activity;
import android.os.CountDownTimer;

import java.util.List;

public final class UnlockCountdown extends CountDownTimer {
    public final Activity activity;
    public final List cards;
    public final ModuleExplorerFragment.c fragmentHolder;
    public final SpecialCardAdListener listener;

    public UnlockCountdown(ModuleExplorerFragment.c moduleCardHandler, Activity activity, List cards, SpecialCardAdListener unlockListener, long j, long j2) {
        // The first long passed to CountDownTimer is the total time and the second the tick
        // interval, both in milliseconds.
        super(j, j2);
        this.fragmentHolder = moduleCardHandler;
        this.activity = activity;
        this.cards = cards;
        this.listener = unlockListener;
    }

    @Override
    public void onFinish() {
        // Once the fragment is no longer resumed, finishing only hides the loading view: no ad, no
        // toast, no event.
        ModuleExplorerFragment.setLoadingAdVisible(this.fragmentHolder.getFragment(), false);
        if (!this.fragmentHolder.getFragment().isResumed()) {
            return;
        }
        // Unlike a tick, finishing falls back to a toast and an error event when no ad is
        // available.
        if (AdHelper.INSTANCE.hasAvailableAd(this.activity, this.cards)) {
            AdHelper.INSTANCE.loadAndShowAd(this.activity, "unlock", this.cards, false, 0, this.listener);
            // static call through a typed null reference
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
        } else {
            ToastHelper.INSTANCE.makeText(this.activity, R.string.toast_video_not_ready, Toast.LENGTH_SHORT).show();
            AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
        }
        cancel();
    }

    @Override
    public void onTick(long j) {
        // All three conditions must hold at once; otherwise the tick does nothing and the next one
        // checks again.
        if (this.fragmentHolder.getFragment().getActivity() != null && this.fragmentHolder.getFragment().isResumed() && AdHelper.INSTANCE.hasAvailableAd(this.activity, this.cards)) {
            AdHelper.INSTANCE.loadAndShowAd(this.activity, "unlock", this.cards, false, 0, this.listener);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            ModuleExplorerFragment.setLoadingAdVisible(this.fragmentHolder.getFragment(), false);
            cancel();
        }
    }
}
