/*
 * Defines the achievement whose source name is "new" as a shared singleton. It builds on the
 * five-tier picture achievement, passing 15 to its constructor. It supplies its own badge drawable
 * and title string.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class NewBadgeItem extends FiveTierPictureAchievement {
    public static final NewBadgeItem INSTANCE = new NewBadgeItem();

    public NewBadgeItem() {
        super(15);
    }

    @Override
    public String getSourceName(Context context) {
        // The context is only null-checked; the returned name is constant.
        Intrinsics.checkNotNullParameter(context, "context");
        return "new";
    }

    @Override
    public int getBadgeResId() {
        return R.drawable.img_dailynew_up;
    }

    @Override
    public int getTitleResId() {
        return R.string.achievement_new_badge_title;
    }
}
