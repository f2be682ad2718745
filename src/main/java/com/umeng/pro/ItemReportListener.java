package com.umeng.pro;

import android.view.View;

/** A tap on a library banner (type 4): opens the subpage that the banner names. */
public final class ItemReportListener implements View.OnClickListener {
    public final BannerListAdapter adapter;
    public final ItemInfo itemInfo;

    public ItemReportListener(BannerListAdapter adapter, ItemInfo itemInfo) {
        this.adapter = adapter;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time; with none set the click does nothing.
        BannerListAdapter.OnItemActionListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onSubpageClick(this.itemInfo.data.getKey());
        }
    }
}
