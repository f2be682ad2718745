/*
 * Click listener that forwards the clicked banner item's URL to the adapter's item action
 * listener.
 */
package com.umeng.pro;

import android.view.View;

public final class BannerUrlClickListener implements View.OnClickListener {
    public final BannerListAdapter adapter;
    public final ItemInfo itemInfo;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's listener is read at click time, so one set after this object is built is
        // still used; with none set the click is ignored.
        BannerListAdapter.OnItemActionListener onItemActionListener = this.adapter.listener;
        if (onItemActionListener != null) {
            onItemActionListener.onUrlClick(this.itemInfo.data.getUrl());
        }
    }

    public BannerUrlClickListener(BannerListAdapter bannerListAdapter, ItemInfo itemInfo) {
        this.adapter = bannerListAdapter;
        this.itemInfo = itemInfo;
    }
}
