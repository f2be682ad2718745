package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * The Christmas festival's token balance for a screen: the count, adding the tokens that a
 * finished or shared picture earns, and the next exchange tier as the goal of the progress bars.
 */
public final class XmasTokenViewModel extends AndroidViewModel {
    private final MutableLiveData<Integer> tokenCount = XmasRewardRules.INSTANCE.getTokenRepository().tokenCount;

    public XmasTokenViewModel(Application application) {
        super(application);
    }

    public LiveData<Integer> getTokenCount() {
        return tokenCount;
    }

    public LiveData<Integer> getTokens() {
        return tokenCount;
    }

    /** Adds count tokens to the balance and stores it under pref2020XmasTokenCount. */
    public void addTokens(int count) {
        Integer value = tokenCount.getValue();
        int total = (value != null ? value : 0) + count;
        MiscPrefs.INSTANCE.putInt("pref2020XmasTokenCount", total);
        tokenCount.setValue(total);
    }

    /** The cheapest tier that the balance has not reached yet, or the dearest once all are reached. */
    public ExchangeDescription getGoal(boolean unlimitedHints) {
        Integer value = tokenCount.getValue();
        int count = value != null ? value : 0;
        List<ExchangeDescription> tiers = XmasRewardRules.Companion.getExchangeDescriptions(unlimitedHints);
        for (ExchangeDescription tier : tiers) {
            if (tier.target > count) {
                return tier;
            }
        }
        return tiers.get(tiers.size() - 1);
    }

    public XmasBonusConfig getConfig(boolean unlimitedHints) {
        return new XmasBonusConfig(getGoal(unlimitedHints).target);
    }
}
