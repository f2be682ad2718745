package com.umeng.pro;

import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A tap on a category banner (type 0): opens the picture whose preview it shows, or, before the
 * category's pictures have loaded, the category itself.
 */
public final class CategoryBannerClickListener implements View.OnClickListener {
    public final BannerListAdapter adapter;
    public final ImageItem item;

    public CategoryBannerClickListener(BannerListAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        BannerListAdapter.OnItemActionListener listener = this.adapter.listener;
        if (listener == null) {
            return;
        }
        if (item.taskBriefItems.isEmpty()) {
            listener.onCategoryClick(item.data.getKey());
        } else {
            PaintingTaskBrief task = item.taskBriefItems.get(item.currentIndex % item.taskBriefItems.size());
            listener.onTaskClick(task);
        }
    }
}
