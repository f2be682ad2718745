package com.umeng.pro;

/** One loaded placement ad. */
public interface PlacementAd {
    boolean isReady();

    void show(AdManager.AdCallback adCallback);

    boolean showIfReady(AdManager.AdCallback adCallback);
}
