/*
 * Singleton picture achievement that supplies the badge drawable, the title string and a localized
 * source-tab name for its entry.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class LoveTab extends PictureAchievement {

    public static final LoveTab INSTANCE = new LoveTab();

    public LoveTab() {
        super(7);
    }

    @Override
    public int getBadgeResId() {
        return R.drawable.ic_runner_gold;
    }

    @Override
    public int getTitleResId() {
        return R.string.all_love;
    }

    @Override
    public String getSourceName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The name is resolved through the given context, so it follows that context's locale and
        // resources.
        String string = context.getString(R.string.task_list_tab_name_love);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026.task_list_tab_name_love)");
        return string;
    }
}
