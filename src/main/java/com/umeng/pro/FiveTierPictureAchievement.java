/*
 * Defines a five-level achievement counted in pictures: the levels need 2, 4, 6, 8 and 10 pictures
 * and give 1, 2, 2, 3 and 3 rewards. Subclasses only supply the source name. Both subtitle methods
 * map a level through getIndexByLevel to a target count, pick the plural picture word for that
 * count and format it with the source name.
 */
package com.umeng.pro;

import android.content.Context;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import com.norsalix.art.R;
import com.norsalix.art.model.Achievement;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class FiveTierPictureAchievement extends Achievement {
    public FiveTierPictureAchievement(int i) {
        super(i);
    }

    @Override // com.norsalix.art.model.Achievement
    public List<Integer> getBadgeLevelResIds() {
        return BadgeLevels.LEVEL_RES_IDS;
    }

    public abstract String getSourceName(Context context);

    /**
     * Parses the formatted subtitle as HTML in legacy mode; with an index of 2 the count is 6 and
     * the plural form for 6 is used.
     */
    @Override // com.norsalix.art.model.Achievement
    public Spanned getSubtitleHighlight(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        int intValue = getTargetAmount().get(getIndexByLevel(i)).intValue();
        String quantityString = context.getResources().getQuantityString(R.plurals.picture, intValue);
        Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua…R.plurals.picture, count)");
        Spanned fromHtml = HtmlCompat.fromHtml(context.getResources().getString(R.string.achievement_subtitle_with_chapter, Integer.valueOf(intValue), getSourceName(context), quantityString), 0);
        Intrinsics.checkNotNullExpressionValue(fromHtml, "HtmlCompat.fromHtml(cont…at.FROM_HTML_MODE_LEGACY)");
        return fromHtml;
    }

    /**
     * Uses the same count and plural as the highlight, and resolves string resource i2 as the
     * fourth format argument. The result is plain text, not parsed HTML.
     */
    @Override // com.norsalix.art.model.Achievement
    public String getSubtitleWithAppend(Context context, int i, int i2) {
        Intrinsics.checkNotNullParameter(context, "context");
        int intValue = getTargetAmount().get(getIndexByLevel(i)).intValue();
        String quantityString = context.getResources().getQuantityString(R.plurals.picture, intValue);
        Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua…R.plurals.picture, count)");
        String string = context.getResources().getString(i2);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(resId)");
        String string2 = context.getResources().getString(R.string.achievement_subtitle_append_text, Integer.valueOf(intValue), getSourceName(context), quantityString, string);
        Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getStr…ntext), pictures, append)");
        return string2;
    }

    @Override // com.norsalix.art.model.Achievement
    public int getTargetRewardType() {
        return 0;
    }

    /**
     * Indexed through getIndexByLevel; index 0 is 2 pictures, index 4 is 10, and an index outside
     * 0..4 throws.
     */
    @Override // com.norsalix.art.model.Achievement
    public List<Integer> getTargetAmount() {
        return CollectionsKt.listOf(2, 4, 6, 8, 10);
    }

    @Override // com.norsalix.art.model.Achievement
    public List<Integer> getTargetRewardCount() {
        return CollectionsKt.listOf(1, 2, 2, 3, 3);
    }
}
