package com.umeng.pro;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether ads are on, as a LiveData the screens can watch: the hint store switches it off when a
 * purchase removes ads and on again when it does not (next to AdsFlags.enabled, which the ad paths
 * read).
 */
public final class AdStateHolder {
    public static final AdStateHolder INSTANCE = new AdStateHolder();

    public final MutableLiveData<Boolean> adsEnabled = new MutableLiveData<>(true);

    private AdStateHolder() {
    }

    public void setAdsEnabled(boolean enabled) {
        adsEnabled.postValue(enabled);
    }
}
