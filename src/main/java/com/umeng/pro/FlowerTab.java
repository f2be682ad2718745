/*
 * Singleton achievement entry for the flower category. It passes 9 to the PictureAchievement
 * constructor and supplies its tab name, badge drawable and title string as Android resources.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class FlowerTab extends PictureAchievement {
    public static final FlowerTab INSTANCE = new FlowerTab();

    public FlowerTab() {
        super(9);
    }

    @Override // com.umeng.pro.PictureAchievement
    public String getSourceName(Context context) {
        // Kotlin-style guard that throws at once when context is null, before any resource lookup.
        Intrinsics.checkParameterIsNotNull(context, "context");
        String string = context.getString(R.string.task_list_tab_name_flower);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ask_list_tab_name_flower)");
        return string;
    }

    @Override // com.umeng.pro.PictureAchievement
    public int getBadgeResId() {
        return R.drawable.img_flower_up;
    }

    @Override // com.umeng.pro.PictureAchievement
    public int getTitleResId() {
        return R.string.achievement_flower_title;
    }
}
