package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The screens' access to the hint balance and the unlimited-hints flag, which HintRewardManager
 * keeps.
 */
public final class HintRewardViewModel extends AndroidViewModel {

    /** The hint balance. */
    public final MutableLiveData<Integer> hintCountData = HintRewardManager.getRewardHintManager().hintCount;

    /** Whether unlimited hints are granted. */
    public final MutableLiveData<Boolean> rewardData = HintRewardManager.unlimitedHintsLiveData;

    public HintRewardViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Integer> getHintRewardCount() {
        return hintCountData;
    }

    public final MutableLiveData<Boolean> getGrantUnlimitedHints() {
        return rewardData;
    }

    /** Sets the balance, as when a hint is spent; it never goes below zero. */
    public final void updateHintRewardCount(int count) {
        int balance = Math.max(count, 0);
        MiscPrefs.INSTANCE.putInt2("prefRewardHintCount", balance);
        hintCountData.postValue(balance);
    }

    /** Adds the hints that a reward grants. */
    public final void rewardHints(int count) {
        updateHintCount(count);
    }

    public final void grantReward(int count) {
        updateHintCount(count);
    }

    public final void grantHint(int count) {
        updateHintCount(count);
    }

    public final void setUnlimitedHint(boolean unlimited) {
        HintRewardManager.setUnlimitedHints(getApplication(), unlimited);
    }

    /** Adds count hints; zero or less changes nothing. */
    public final void updateHintCount(int count) {
        HintRewardManager.addRewardHints(count);
    }
}
