/*
 * Countdown that waits for an ad to become available before unlocking a painting task card. On
 * each tick while the list fragment is resumed, it checks the ad locations. Once an ad is
 * available, it asks the TaskItemListener to unlock the brief at its tag and index, then hides the
 * loading view and stops. When the unlock is accepted, it also records the shown ad and resets the
 * new-card skip counter. If time runs out, onFinish makes one last check; when no ad is available
 * it shows a not-ready toast and logs an error event.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.model.PaintingTaskBrief;

public final class AdCountdownTimer extends CountDownTimer {
    public final FragmentActivity activity;
    public final String cardType;
    public final int index;
    public final PaintingTaskBrief brief;
    public final String tag;
    public final PaintingTaskListFragment.TaskItemListener owner;

    public AdCountdownTimer(PaintingTaskListFragment.TaskItemListener taskItemListener, FragmentActivity fragmentActivity, PaintingTaskBrief paintingTaskBrief, String tag, int index, String cardType, long totalMillis, long millisInFuture, long countDownInterval) {
        // Only millisInFuture and countDownInterval drive timing; for example, 5000 and 1000 give
        // about one availability check per second for five seconds before onFinish.
        super(millisInFuture, countDownInterval);
        this.owner = taskItemListener;
        this.activity = fragmentActivity;
        this.brief = paintingTaskBrief;
        this.tag = tag;
        this.index = index;
        this.cardType = cardType;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // Apart from hiding the loading view, nothing happens while the fragment is not resumed.
        PaintingTaskListFragment.setLoadingAdVisibleOf(this.owner.outer, false);
        if (!this.owner.outer.isResumed()) {
            return;
        }
        AdHelper adHelper = AdHelper.INSTANCE;
        FragmentActivity fragmentActivity = this.activity;
        if (adHelper.hasAvailableAd(fragmentActivity, DailyFragment.adLocations)) {
            // When requestUnlockNew returns false, the bookkeeping is skipped, so the skip count
            // and the shown-ad flag stay as they were.
            if (this.owner.requestUnlockNew(this.brief, this.tag, this.index)) {
                this.owner.markShownEnterAd(this.cardType, false);
                AdShowFrequencyHelper.resetSkipCount("ad_new_card");
            }
        } else {
            ToastHelper.INSTANCE.makeText(this.activity, R.string.toast_video_not_ready, Toast.LENGTH_SHORT).show();
            AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
        }
        cancel();
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        if (!this.owner.outer.isResumed()) {
            return;
        }
        AdHelper adHelper = AdHelper.INSTANCE;
        FragmentActivity fragmentActivity = this.activity;
        // A missing ad on a tick is not an error; the timer just waits for the next tick or for
        // onFinish.
        if (adHelper.hasAvailableAd(fragmentActivity, DailyFragment.adLocations)) {
            if (this.owner.requestUnlockNew(this.brief, this.tag, this.index)) {
                AdShowFrequencyHelper.resetSkipCount("ad_new_card");
                this.owner.markShownEnterAd(this.cardType, false);
            }
            this.owner.outer.setLoadingAdVisible(false);
            cancel();
        }
    }
}
