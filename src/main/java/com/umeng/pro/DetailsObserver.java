package com.umeng.pro;

import androidx.lifecycle.Observer;

import java.util.HashMap;

/**
 * Product details for a hint store (index 0: subscriptions, 1: one-time products): they join the
 * store's item cache, which goes to the screen's hints callback, and purchase taps wait no longer
 * for product info.
 */
public final class DetailsObserver<T> implements Observer<HashMap<String, ProductDetail>> {
    public final int index;
    public final HintStoreBaseActivity activity;

    public DetailsObserver(int index, HintStoreBaseActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onChanged(HashMap<String, ProductDetail> details) {
        if (details == null || activity.itemCache == null) {
            return;
        }
        activity.itemCache.putAll(details);
        activity.preparingProductInfo = false;
        HintStoreBaseActivity.HintsCallback callback = activity.getHintsCallback();
        if (callback != null) {
            callback.onItemsLoaded(activity.itemCache);
        }
    }
}
