package com.umeng.pro;

import androidx.lifecycle.MutableLiveData;

/**
 * The hint balance as the screens observe it, starting from the stored count.
 */
public final class RewardHintManager {
    public final MutableLiveData<Integer> hintCount = new MutableLiveData<>();

    public RewardHintManager() {
        hintCount.postValue(MiscPrefs.INSTANCE.getInt("prefRewardHintCount", HintRewardManager.DEFAULT_REWARD_HINT_COUNT));
    }
}
