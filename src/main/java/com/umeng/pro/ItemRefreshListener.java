package com.umeng.pro;

import android.view.View;

/** A tap on an in-app purchase banner (type 10): buys the product whose id the banner names. */
public final class ItemRefreshListener implements View.OnClickListener {
    public final BannerListAdapter adapter;
    public final ItemInfo itemInfo;

    public ItemRefreshListener(BannerListAdapter adapter, ItemInfo itemInfo) {
        this.adapter = adapter;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time; with none set the click does nothing.
        BannerListAdapter.OnItemActionListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onIabClick(this.itemInfo.data.getKey());
        }
    }
}
