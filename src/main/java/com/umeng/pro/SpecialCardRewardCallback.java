/*
 * Handles events from a rewarded ad for a special card in SearchActivity. Each ad event logs an
 * analytics event. onRewarded sets the shared rewarded flag, and onAdClosed reads it. So the task
 * opens only when a reward arrived before the ad closed.
 */
package com.umeng.pro;

import android.app.Activity;

import com.norsalix.art.activity.SearchActivity;

import java.util.List;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class SpecialCardRewardCallback extends AdManager.AdCallback {

  public final SearchActivity activity;
  public final Activity hostActivity;
  public final List adLocations;
  /**
   * This flag is shared with the caller and mutated here. It must start false for a close without
   * a reward to be told apart.
   */
  public final BooleanRef rewarded;
  public final String taskId;

  public SpecialCardRewardCallback(SearchActivity activity, Activity hostActivity, List adLocations, BooleanRef rewarded, String taskId) {
    this.activity = activity;
    this.hostActivity = hostActivity;
    this.adLocations = adLocations;
    this.rewarded = rewarded;
    this.taskId = taskId;
  }

  @Override
  public void onRewarded(int rewardType, String rewardItem) {
    rewarded.element = true;
    activity.markEnterAdShown(taskId, false);
    AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Finish", EventHelper.bundleOf("adType", "pangle_qq"));
  }

  @Override
  public void onAdClosed() {
    activity.setLoadingState(false);
    // The "unlock" ad is shown on every close, rewarded or not, after the loading state is
    // cleared.
    AdHelper.INSTANCE.showAd(hostActivity, "unlock", adLocations);
    if(rewarded.element) {
      // The skip count for "ad_special_card" is reset only when the user earned the reward.
      AdShowFrequencyHelper.resetSkipCount("ad_special_card");
      activity.openTask(taskId);
      AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Close_Rewarded", EventHelper.bundleOf("adType", "pangle_qq"));
    } else {
      AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Close_No_Rewarded", EventHelper.bundleOf("adType", "pangle_qq"));
    }
  }

  @Override
  public void onAdShown() {
    AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Show", EventHelper.bundleOf("adType", "pangle_qq"));
  }

  @Override
  public void onAdLoaded(Object ad) {
    // Request success and failure go through logFirebaseEvent under one event name, distinguished
    // by the result field.
    AnalyticsReporter.Companion.logFirebaseEvent("RV_SpecialCard_Request", EventHelper.bundleOf("result", "success", "adType", "pangle_qq"));
  }

  @Override
  public void onError(String error) {
    AnalyticsReporter.Companion.logFirebaseEvent("RV_SpecialCard_Request", EventHelper.bundleOf("result", "fail", "adType", "pangle_qq"));
  }
}
