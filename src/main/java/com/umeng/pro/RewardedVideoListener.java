/*
 * Listens to a rewarded video ad for a PaintingTaskListContainerFragment. It logs analytics events
 * when the ad loads, fails to load or grants a reward, and it runs the host's unlock handler when
 * the ad closes.
 */
package com.umeng.pro;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedVideoListener implements RewardedVideoAdListener {

   public final PaintingTaskListContainerFragment rewardHost;

   public RewardedVideoListener(PaintingTaskListContainerFragment rewardHost) {
      this.rewardHost = rewardHost;
   }

   @Override
   public void onRewarded(RewardItem reward) {
      Intrinsics.checkParameterIsNotNull((Object) reward, "rewardItem");
      // Only logs the finish event; the reward item's type and amount are not read.
      AnalyticsReporter.Companion.logEvent("RV_SpecialCard_Finish", EventHelper.bundleOf("adType", "admob"));
   }

   @Override
   public void onRewardedVideoAdLeftApplication() {
   }

   @Override
   public void onRewardedVideoAdClosed() {
      // Runs on every close, whether or not onRewarded fired before it, because this listener
      // keeps no record of the reward.
      PaintingTaskListContainerFragment.handleUnlockClick(rewardHost);
   }

   @Override
   public void onRewardedVideoAdFailedToLoad(int errorCode) {
      // The errorCode is not included in the logged bundle, only result "fail".
      AnalyticsReporter.Companion.logEvent(
            "RV_SpecialCard_Request",
            EventHelper.bundleOf("result", "fail", "adType", "admob")
      );
   }

   @Override
   public void onRewardedVideoAdLoaded() {
      AnalyticsReporter.Companion.logEvent(
            "RV_SpecialCard_Request",
            EventHelper.bundleOf("result", "success", "adType", "admob")
      );
   }

   @Override
   public void onRewardedVideoCompleted() {
   }

   @Override
   public void onRewardedVideoAdOpened() {
   }

   @Override
   public void onRewardedVideoStarted() {
   }
}
