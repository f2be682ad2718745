/*
 * Fixed reward handed to reward listeners: every call reports an amount of 1 of type video.
 */
package com.umeng.pro;

import com.google.android.gms.ads.reward.RewardItem;

public final class RewardItemImpl implements RewardItem {
    @Override // com.google.android.gms.ads.reward.RewardItem
    public int getAmount() {
        return 1;
    }

    @Override // com.google.android.gms.ads.reward.RewardItem
    public String getType() {
        return "video";
    }
}
