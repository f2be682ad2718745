package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

/**
 * The screens' access to the diamond balance that DiamondCostConfig keeps.
 */
public final class DiamondViewModel extends AndroidViewModel {
    public final LiveData<Integer> diamondCount = DiamondCostConfig.diamondCount;

    public DiamondViewModel(Application application) {
        super(application);
        if (DiamondCostConfig.diamondCount.getValue() == null) {
            DiamondCostConfig.diamondCount.setValue(DiamondCostConfig.getDiamonds());
        }
    }

    public final void addDiamonds(int count) {
        DiamondCostConfig.addDiamonds(count);
    }

    /** A rewarded ad's grant: count diamonds added to the balance. */
    public final void grantReward(int count) {
        addDiamonds(count);
    }

    /** Spends price diamonds if the balance holds them; refuses (false) and spends none if not. */
    public final boolean tryDeduct(int price) {
        synchronized (DiamondCostConfig.class) {
            if (DiamondCostConfig.getDiamonds() < price) {
                return false;
            }
            DiamondCostConfig.addDiamonds(-price);
            return true;
        }
    }
}
