/*
 * Defines achievement 17 as one shared instance: eight target picture counts paired by index with
 * eight reward amounts, plus a badge, level icons and subtitle builders. Both subtitle methods map
 * the level to a list index, read the target count there, pick the matching plural of the picture
 * word, and format a localized string with them.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import com.norsalix.art.model.Achievement;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class CollectorAchievement extends Achievement {
    public static final CollectorAchievement instance = new CollectorAchievement();

    public CollectorAchievement() {
        super(17);
    }

    @Override
    public int getBadgeResId() {
        return R.raw.badge_17;
    }

    @Override
    public List<Integer> getBadgeLevelResIds() {
        return BadgeLevels.LEVEL_RES_IDS;
    }

    @Override
    public List<Integer> getTargetAmount() {
        // Index i here pairs with index i of getTargetRewardCount; for example, index 2 means 9
        // pictures for a reward of 20.
        return ArraysKt.asList(new Integer[]{3, 6, 9, 12, 15, 20, 25, 30});
    }

    @Override
    public List<Integer> getTargetRewardCount() {
        return ArraysKt.asList(new Integer[]{10, 20, 20, 30, 30, 30, 40, 50});
    }

    @Override
    public int getTargetRewardType() {
        return 1;
    }

    @Override
    public int getTitleResId() {
        return R.string.achievement_17_title_level;
    }

    @Override
    public String getSubtitleWithAppend(Context context, int level, int append) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The append id is resolved as a string resource and becomes the third format argument
        // after the count and its plural word, so callers pass a resource id, not text.
        int count = getTargetAmount().get(getIndexByLevel(level)).intValue();
        String pictures = context.getResources().getQuantityString(R.plurals.picture, count);
        Intrinsics.checkNotNullExpressionValue(pictures, "context.resources.getQua\u2026R.plurals.picture, count)");
        String appendText = context.getResources().getString(append);
        Intrinsics.checkNotNullExpressionValue(appendText, "context.resources.getString(resId)");
        String string = context.getResources().getString(R.string.achievement_17_detail_level, Integer.valueOf(count), pictures, appendText);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026 count, pictures, append)");
        return string;
    }

    @Override
    public Spanned getSubtitleHighlight(Context context, int level) {
        Intrinsics.checkNotNullParameter(context, "context");
        int count = getTargetAmount().get(getIndexByLevel(level)).intValue();
        String pictures = context.getResources().getQuantityString(R.plurals.picture, count);
        Intrinsics.checkNotNullExpressionValue(pictures, "context.resources.getQua\u2026R.plurals.picture, count)");
        // Flag 0 parses the intro text in legacy HTML mode, so markup in the resource becomes
        // styled spans; each null check throws if a lookup returns null.
        Spanned fromHtml = HtmlCompat.fromHtml(context.getResources().getString(R.string.achievement_17_intro_level, Integer.valueOf(count), pictures), 0);
        Intrinsics.checkNotNullExpressionValue(fromHtml, "HtmlCompat.fromHtml(cont\u2026at.FROM_HTML_MODE_LEGACY)");
        return fromHtml;
    }
}
