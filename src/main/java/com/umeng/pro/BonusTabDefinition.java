/*
 * Singleton achievement definition for the bonus tab: it passes 4 to the PictureAchievement
 * constructor and supplies the bonus tab's badge drawable, title string, display name and the
 * shared badge level list.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BonusTabDefinition extends PictureAchievement {
    public BonusTabDefinition() {
        super(4);
    }

    @Override
    public List<Integer> getBadgeLevelResIds() {
        BadgeLevels instance = BadgeLevels.INSTANCE;
        // Every call returns the same static LEVEL_RES_IDS list object held by BadgeLevels.
        return BadgeLevels.LEVEL_RES_IDS;
    }

    @Override
    public String getSourceName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String name = context.getString(R.string.pbn_a_task_list_tab_name_bonus);
        // If getString returns null, this check fails here with that expression text in the
        // message rather than later.
        Intrinsics.checkNotNullExpressionValue(name, "context.getString(R.stri\u2026task_list_tab_name_bonus)");
        return name;
    }

    public static final BonusTabDefinition INSTANCE;

    @Override
    public int getBadgeResId() {
        return R.drawable.bonus_small_badge;
    }

    @Override
    public int getTitleResId() {
        return R.string.pbn_a_accessibility_tab_badges_bonus;
    }

    static {
        // Created once during class initialization; INSTANCE is the only instance this code makes.
        BonusTabDefinition instance = new BonusTabDefinition();
        INSTANCE = instance;
    }
}
