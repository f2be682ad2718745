package com.umeng.pro;

import android.view.View;

/** A tap on a theme banner (type 1): opens the theme that the banner names. */
public final class ItemRetryListener implements View.OnClickListener {
    public final BannerListAdapter adapter;
    public final ItemInfo itemInfo;

    public ItemRetryListener(BannerListAdapter adapter, ItemInfo itemInfo) {
        this.adapter = adapter;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time; with none set the click does nothing.
        BannerListAdapter.OnItemActionListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onThemeClick(this.itemInfo.data.getKey());
        }
    }
}
