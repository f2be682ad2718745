package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The screens' access to the hint balance and the unlimited-hints flag, which HintRewardManager
 * keeps.
 */
public final class HintRewardViewModel extends AndroidViewModel {

    public HintRewardViewModel(Application application) {
        super(application);
    }

    public final void setUnlimitedHint(boolean unlimited) {
        HintRewardManager.setUnlimitedHints(getApplication(), unlimited);
    }

    /** Adds count hints; zero or less changes nothing. */
    public final void updateHintCount(int count) {
        HintRewardManager.addRewardHints(count);
    }
}
