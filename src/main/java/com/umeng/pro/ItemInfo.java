package com.umeng.pro;

/**
 * One page of the gallery banner: the banner as the server sent it. Its type picks the page's
 * view holder and what a tap does (see BannerListAdapter).
 */
public class ItemInfo {
    public final BannerInfo data;

    public ItemInfo(BannerInfo data) {
        this.data = data;
    }
}
