package com.umeng.pro;

import androidx.lifecycle.MutableLiveData;

/**
 * The reward-hint balance ("prefRewardHintCount") for observers; HintRewardManager posts each
 * change.
 */
public final class RewardHintManager {
    public final MutableLiveData<Integer> hintCount = new MutableLiveData<>();

    public RewardHintManager() {
        hintCount.postValue(MiscPrefs.INSTANCE.getInt("prefRewardHintCount", HintRewardManager.DEFAULT_REWARD_HINT_COUNT));
    }
}
