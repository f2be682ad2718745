package com.umeng.pro;

import androidx.lifecycle.MutableLiveData;

/**
 * The diamond balance, kept in preferences under "prefDiamondCount" (10 until first changed), and
 * posted to diamondCount whenever it changes.
 */
public final class DiamondCostConfig {
    public static final DiamondCostConfig INSTANCE = new DiamondCostConfig();
    /** The same object under the name the unlock dialogs read it by. */
    public static final DiamondCostConfig instance = INSTANCE;
    public static final int DEFAULT_DIAMOND_COUNT = 10;
    public static final MutableLiveData<Integer> diamondCount = new MutableLiveData<>();

    private DiamondCostConfig() {
    }

    public static int getDiamonds() {
        return MiscPrefs.INSTANCE.getInt("prefDiamondCount", DEFAULT_DIAMOND_COUNT);
    }

    public static synchronized void addDiamonds(int count) {
        int total = getDiamonds() + count;
        MiscPrefs.INSTANCE.putInt("prefDiamondCount", total);
        diamondCount.postValue(total);
    }
}
