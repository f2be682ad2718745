package com.umeng.pro;

import java.util.Comparator;

/** Orders banner pages by their priority, highest first; equal priorities keep their order. */
public final class BannerItemComparator implements Comparator<ItemInfo> {
    @Override
    public int compare(ItemInfo a, ItemInfo b) {
        return Integer.compare(b.data.getPriority(), a.data.getPriority());
    }
}
