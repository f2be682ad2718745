package com.umeng.pro;

import android.view.View;

/** A tap on the no-ads banner (type 2): opens the no-ads offer. */
public final class ItemShareListener implements View.OnClickListener {
    public final BannerListAdapter adapter;
    public final ItemInfo itemInfo;

    public ItemShareListener(BannerListAdapter adapter, ItemInfo itemInfo) {
        this.adapter = adapter;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time; with none set the click does nothing.
        BannerListAdapter.OnItemActionListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onNoAdsClick();
        }
    }
}
