/*
 * Does the same wait-and-show loop as the fallback timer, but polls AdPlacementManager's "unlock"
 * placement. Each tick shows the placement ad as soon as it is ready while the activity is
 * resumed. If the wait ends first, onFinish shows it if it became ready, and otherwise shows a
 * not-ready toast and logs an error event. There is no native ad fallback, and the task is never
 * opened here; opening is left to the listener that showRewardUnlock registered.
 */
package com.norsalix.art.activity;

import android.widget.Toast;
import com.norsalix.art.R;
import android.app.Activity;
import android.os.CountDownTimer;

import com.umeng.pro.AdPlacementManager;
import com.umeng.pro.AdLoadHelper;
import com.umeng.pro.AnalyticsReporter;
import com.umeng.pro.ToastHelper;
import com.umeng.pro.EventHelper;

public final class DailyDetailActivity$TaskItemListener$RewardUnlockCountDownTimer extends CountDownTimer {
    public final Activity activity;
    public final DailyDetailActivity$TaskItemListener this$0;

    /**
     * j is the total wait and j2 the tick interval; showRewardUnlock passes 7000 and 700 ms.
     */
    public DailyDetailActivity$TaskItemListener$RewardUnlockCountDownTimer(DailyDetailActivity$TaskItemListener dailyDetailActivity$TaskItemListener, Activity activity2, long j, long j2) {
        super(j, j2);
        this.this$0 = dailyDetailActivity$TaskItemListener;
        this.activity = activity2;
    }

    @Override
    public void onFinish() {
        DailyDetailActivity.setLoadingAdVisible(this.this$0.detailActivity, false);
        // While paused, onFinish only hides the overlay and leaves the placement ad unshown.
        if (this.this$0.detailActivity.isResumed) {
            if (AdPlacementManager.INSTANCE.isAdReady("unlock")) {
                AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            } else {
                ToastHelper.INSTANCE.makeText(this.activity, R.string.toast_video_not_ready, Toast.LENGTH_SHORT).show();
                AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Ad is not ready"));
            }
            cancel();
        }
    }

    @Override
    public void onTick(long j) {
        if (this.this$0.detailActivity.isResumed && AdPlacementManager.INSTANCE.isAdReady("unlock")) {
            AdLoadHelper.showPlacementAd(AdPlacementManager.INSTANCE, "unlock", false, null, 6, null);
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "RewardVideo_SpecialCard_show", null, 2);
            DailyDetailActivity.setLoadingAdVisible(this.this$0.detailActivity, false);
            // Cancelling after the show means no later tick and no onFinish shows the placement ad
            // again.
            cancel();
        }
    }
}
