package com.umeng.pro;

import android.view.View;

/** A tap on an explorer banner (type 5): shows the gallery category that the banner names. */
public final class ItemSaveListener implements View.OnClickListener {
    public final BannerListAdapter adapter;
    public final ItemInfo itemInfo;

    public ItemSaveListener(BannerListAdapter adapter, ItemInfo itemInfo) {
        this.adapter = adapter;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time; with none set the click does nothing.
        BannerListAdapter.OnItemActionListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onCategoryClick(this.itemInfo.data.getKey());
        }
    }
}
