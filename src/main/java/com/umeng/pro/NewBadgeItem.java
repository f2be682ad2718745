package com.umeng.pro;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared instance that passes 15 to the superclass. Its source name is the fixed string "new" for
 * any context.
 */
public final class NewBadgeItem extends PictureAchievement2 {
    public static final NewBadgeItem INSTANCE = new NewBadgeItem();

    public NewBadgeItem() {
        super(15);
    }

    @Override
    public String getSourceName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return "new";
    }

    @Override
    public int getBadgeResId() {
        return 2131231478;
    }

    @Override
    public int getTitleResId() {
        return 2131755050;
    }
}
