/*
 * Achievement singleton for picture counts across eight levels. getTargetAmount and
 * getTargetRewardCount are parallel lists read at the index that getIndexByLevel gives for a
 * level. Both subtitle methods take the target amount for a level, choose the plural form of the
 * picture word for that count and format both into a string resource.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import com.norsalix.art.model.Achievement;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PictureCountAchievement extends Achievement {
    public static final PictureCountAchievement INSTANCE = new PictureCountAchievement();

    @Override
    public int getBadgeResId() {
        return R.drawable.img_share_up;
    }

    @Override
    public List<Integer> getBadgeLevelResIds() {
        return BadgeLevels.LEVEL_RES_IDS;
    }

    @Override
    public int getTargetRewardType() {
        return 0;
    }

    @Override
    public int getTitleResId() {
        return R.string.achievement_picture_count_title;
    }

    @Override
    public List<Integer> getTargetRewardCount() {
        // Entry k is the reward for level index k; for example, index 5 pairs target 12 with
        // reward 5. A new list is built on each call.
        return CollectionsKt.listOf(new Integer[]{1, 2, 2, 3, 3, 5, 5, 5});
    }

    @Override
    public List<Integer> getTargetAmount() {
        // Eight ascending targets, so getIndexByLevel must yield 0 to 7, or get throws
        // IndexOutOfBoundsException.
        return CollectionsKt.listOf(new Integer[]{1, 3, 5, 7, 9, 12, 18, 25});
    }

    @Override
    public Spanned getSubtitleHighlight(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        int intValue = ((Number) getTargetAmount().get(getIndexByLevel(i))).intValue();
        // The count only selects the plural category here, so the number itself is passed
        // separately as a format argument.
        String quantityString = context.getResources().getQuantityString(R.plurals.picture, intValue);
        Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua\u2026R.plurals.picture, count)");
        // The format arguments are the count and then the plural word, and mode 0 (legacy) parses
        // HTML tags in the resource into spans.
        Spanned fromHtml = HtmlCompat.fromHtml(context.getResources().getString(R.string.achievement_picture_count_subtitle_highlight, new Object[]{Integer.valueOf(intValue), quantityString}), 0);
        Intrinsics.checkNotNullExpressionValue(fromHtml, "HtmlCompat.fromHtml(cont\u2026at.FROM_HTML_MODE_LEGACY)");
        return fromHtml;
    }

    @Override
    public String getSubtitleWithAppend(Context context, int i, int i2) {
        Intrinsics.checkNotNullParameter(context, "context");
        int intValue = ((Number) getTargetAmount().get(getIndexByLevel(i))).intValue();
        String quantityString = context.getResources().getQuantityString(R.plurals.picture, intValue);
        Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua\u2026R.plurals.picture, count)");
        // The caller's resource id i2 supplies the text that becomes the third format argument
        // after the count and plural word.
        String string = context.getResources().getString(i2);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(resId)");
        String string2 = context.getResources().getString(R.string.achievement_picture_count_subtitle_append, new Object[]{Integer.valueOf(intValue), quantityString, string});
        Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getStr\u2026, count, pictures, apend)");
        return string2;
    }

    public PictureCountAchievement() {
        super(2);
    }
}
