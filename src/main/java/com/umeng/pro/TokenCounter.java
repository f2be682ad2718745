/*
 * Exposes a token count as LiveData, seeded once from a stored preference int that defaults to 0.
 */
package com.umeng.pro;

import androidx.lifecycle.MutableLiveData;

public final class TokenCounter {
    public final MutableLiveData<Integer> tokenCount;

    public TokenCounter() {
        this.tokenCount = new MutableLiveData();
        this.tokenCount.setValue(MiscPrefs.INSTANCE.getInt("pref2020XmasTokenCount", 0));
    }
}
