/*
 * Receives the reward video callbacks for one unlock attempt started by showAdmobUnlock.
 * onRewarded sets the shared BooleanRef and records the task as shown, and onRewardedVideoAdClosed
 * then reads that flag to decide whether to open the task. The close handling therefore depends on
 * onRewarded having run before it. Load, start, reward and close outcomes are reported to
 * analytics, and a new video is requested on close so the next unlock has one loading.
 */
package com.norsalix.art.activity;

import android.app.Activity;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.umeng.pro.AdHelper;
import com.umeng.pro.AdManager;
import com.umeng.pro.AdShowFrequencyHelper;
import com.umeng.pro.AnalyticsReporter;
import com.umeng.pro.EventHelper;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class DailyDetailActivity$TaskItemListener$AdmobRewardListener implements RewardedVideoAdListener {
    public final Activity activity;
    /**
     * Created fresh for each attempt by showAdmobUnlock, so each attempt starts out not rewarded;
     * written by onRewarded and read on close.
     */
    public final BooleanRef rewarded;
    public final String taskId;
    public final DailyDetailActivity$TaskItemListener this$0;

    public DailyDetailActivity$TaskItemListener$AdmobRewardListener(DailyDetailActivity$TaskItemListener dailyDetailActivity$TaskItemListener, Activity activity2, BooleanRef booleanHolder, String str) {
        this.this$0 = dailyDetailActivity$TaskItemListener;
        this.activity = activity2;
        this.rewarded = booleanHolder;
        this.taskId = str;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        DailyDetailActivity.setLoadingAdVisible(this.this$0.detailActivity, false);
        // The reload comes before the reward check, so a new video is requested whether or not
        // this one paid out.
        AdManager.getInstance().loadRewardVideo(this.activity, AdHelper.getAdText("admob_reward_ad_enter_detail"), false);
        if (this.rewarded.element) {
            AdShowFrequencyHelper.resetSkipCount("ad_special_card");
            this.this$0.detailActivity.openTask(this.taskId);
            AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Close_Rewarded", EventHelper.bundleOf("adType", "admob"));
        } else {
            AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Close_No_Rewarded", EventHelper.bundleOf("adType", "admob"));
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        AnalyticsReporter.Companion.logFirebaseEvent("RV_SpecialCard_Request", EventHelper.bundleOf("result", "fail", "adType", "admob"));
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        AnalyticsReporter.Companion.logFirebaseEvent("RV_SpecialCard_Request", EventHelper.bundleOf("result", "success", "adType", "admob"));
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        this.rewarded.element = true;
        this.this$0.recordShownTask(this.taskId, false);
        AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Finish", EventHelper.bundleOf("adType", "admob"));
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoStarted() {
        AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Show", EventHelper.bundleOf("adType", "admob"));
    }
}
