package com.umeng.pro;

import androidx.lifecycle.Observer;

/**
 * What the user owns, for a hint store (index 0: subscribed, 1: unlimited hints): once known,
 * purchase taps wait no longer for purchase info; a subscription turns the ads off.
 */
public final class FlagObserver<T> implements Observer<Boolean> {
    public final int index;
    public final HintStoreBaseActivity activity;

    public FlagObserver(int index, HintStoreBaseActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean owned) {
        if (owned == null) {
            return;
        }
        activity.preparingPurchaseInfo = false;
        if (index == 0 && owned) {
            HintStoreBaseActivity.updateAdsRemoved(activity, true);
        }
    }
}
