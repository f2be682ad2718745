/*
 * Badge category for popular items, built with 16 passed to the parent; its source name is
 * "popular" whatever the context, with the hot title and badge drawable.
 */
package com.umeng.pro;

import android.content.Context;

import com.norsalix.art.R;

public final class PopularBadgeCategory extends FiveTierPictureAchievement {
    public static final PopularBadgeCategory instance = new PopularBadgeCategory();

    public PopularBadgeCategory() {
        super(16);
    }

    @Override
    public String getSourceName(Context context) {
        return "popular";
    }

    @Override
    public int getTitleResId() {
        return R.string.hot;
    }

    @Override
    public int getBadgeResId() {
        return R.drawable.ic_badge_hot;
    }
}
