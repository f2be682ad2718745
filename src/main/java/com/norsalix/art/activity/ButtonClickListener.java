/*
 * Handles the two buttons of the diamond reward window. Each click runs the matching action on the
 * activity held in target, then logs an analytics event named <sourceName>_RewardsWindow_onClick
 * with a btn value naming the button.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.View;

import com.umeng.pro.AnalyticsReporter;

// Click type 0 is the double reward button, 1 is the close button
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick, and any value other than 0 or 1 does nothing.
     */
    public final int clickType;
    /**
     * Must be a DiamondRewardFinishActivity for types 0 and 1, because onClick casts it without a
     * check.
     */
    public final Object target;

    public ButtonClickListener(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                DiamondRewardFinishActivity.access$requestDoubleReward((DiamondRewardFinishActivity) this.target);
                AnalyticsReporter.Companion companion = AnalyticsReporter.Companion;
                StringBuilder sb = new StringBuilder();
                // sourceName is read after the action has run, so it carries the prefix onCreate
                // chose, giving for example DailyTask_RewardsWindow_onClick.
                sb.append(((DiamondRewardFinishActivity) this.target).sourceName);
                sb.append("_RewardsWindow");
                sb.append("_onClick");
                String sb2 = sb.toString();
                Bundle bundle = new Bundle();
                bundle.putString("btn", "double rewards");
                companion.logFirebaseEvent(sb2, bundle);
                return;
            case 1:
                DiamondRewardFinishActivity diamondRewardFinishActivity = (DiamondRewardFinishActivity) this.target;
                // Before the reward is claimed, close credits the base reward and claimReward then
                // finishes the activity; after claiming, close only finishes.
                if (diamondRewardFinishActivity.rewardClaimed) {
                    diamondRewardFinishActivity.finish();
                } else {
                    diamondRewardFinishActivity.claimReward(diamondRewardFinishActivity.rewardDiamonds);
                }
                AnalyticsReporter.Companion companion2 = AnalyticsReporter.Companion;
                StringBuilder sb3 = new StringBuilder();
                sb3.append(((DiamondRewardFinishActivity) this.target).sourceName);
                sb3.append("_RewardsWindow");
                sb3.append("_onClick");
                String sb4 = sb3.toString();
                Bundle bundle2 = new Bundle();
                bundle2.putString("btn", "cancel");
                companion2.logFirebaseEvent(sb4, bundle2);
                return;
            default:
                return;
        }
    }
}
