package com.umeng.pro;

import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

/**
 * Shows a loaded daily grid in DailyLegacyFragment (run on the main thread). While today's gift is not
 * opened yet, today's picture becomes the preview task and its image is preloaded, so the gift
 * card's opening animation shows it at once.
 */
public final class DailyListUpdateTask implements Runnable {
    public final DailyLegacyFragment fragment;
    public final List<PaintingTaskBrief> items;
    public final boolean giftOpened;
    public final String today;

    public DailyListUpdateTask(DailyLegacyFragment fragment, List<PaintingTaskBrief> items, boolean giftOpened, String today) {
        this.fragment = fragment;
        this.items = items;
        this.giftOpened = giftOpened;
        this.today = today;
    }

    @Override
    public void run() {
        if (!giftOpened) {
            for (PaintingTaskBrief item : items) {
                if (item.getDate().equals(today)) {
                    fragment.previewTask = item;
                    DailyLegacyFragment.preloadPreview(fragment);
                    break;
                }
            }
        }
        DailyLegacyFragment.getDailyListAdapter(fragment).updateItems(items);
        fragment.headerProgressBar.setVisibility(View.GONE);
        DailyLegacyFragment.showListState(fragment);
    }
}
