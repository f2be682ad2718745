/*
 * Fixed RewardItem that always reports an empty type and an amount of 1.
 */
package com.umeng.pro;

import com.google.android.gms.ads.rewarded.RewardItem;

public class DefaultRewardItem implements RewardItem {
    @Override
    public String getType() {
        return "";
    }

    @Override
    public int getAmount() {
        return 1;
    }
}
