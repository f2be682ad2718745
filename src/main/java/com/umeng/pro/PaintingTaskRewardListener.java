/*
 * Rewarded-video listener that unlocks the hint at a given index in a PaintingTaskActivity. Only
 * two callbacks act: onRewarded records the reward and grants it through the hint reward view
 * model, and onRewardedVideoAdClosed hides the loading view and, if a reward was recorded,
 * schedules the hint task.
 */
package com.umeng.pro;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norsalix.art.activity.PaintingTaskActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskRewardListener implements RewardedVideoAdListener {
  public final PaintingTaskActivity activity;
  public final int index;

  public PaintingTaskRewardListener(PaintingTaskActivity paramPaintingTaskActivity, int paramInt) {
    activity = paramPaintingTaskActivity;
    index = paramInt;
  }
  
  @Override
  public void onRewarded(RewardItem paramRewardItem) {
    Intrinsics.checkNotNullParameter(paramRewardItem, "rewardItem");
    this.activity.hintShown = true;
    PaintingTaskActivity.getHintRewardViewModel(this.activity).grantReward(this.index);
  }
  
  @Override
  public void onRewardedVideoAdClosed() {
    PaintingTaskActivity.hideLoadingView(this.activity);
    // A close with no prior onRewarded only hides the loading view; hintShown is cleared so the
    // next ad must earn its own reward.
    if (this.activity.hintShown) {
      this.activity.rewarded = true;
      this.activity.hintShown = false;
      PaintingTaskActivity.scheduleHintTask(this.activity, this.index);
    } 
  }
  
  @Override
  public void onRewardedVideoAdFailedToLoad(int paramInt) {}
  
  @Override
  public void onRewardedVideoAdLeftApplication() {}
  
  @Override
  public void onRewardedVideoAdLoaded() {}
  
  @Override
  public void onRewardedVideoAdOpened() {}
  
  @Override
  public void onRewardedVideoCompleted() {}
  
  @Override
  public void onRewardedVideoStarted() {}
}
