/*
 * Base for achievements counted in pictures from a source that each subclass names. It has eight
 * levels, and the target amount and reward count for a level sit at the same list index. Both
 * subtitle methods map the level to that index with getIndexByLevel and read the target amount.
 * They then pick the plural form of the picture word for that count and fill a string resource
 * with the target, the source name and that word.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import com.norsalix.art.model.Achievement;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class PictureAchievement extends Achievement {
    public PictureAchievement(int id) {
        super(id);
    }

    @Override
    public int getTargetRewardType() {
        return 0;
    }

    @Override
    public List<Integer> getTargetRewardCount() {
        // Paired by index with getTargetAmount: the entry at index 2 needs 9 pictures and rewards
        // 2.
        return CollectionsKt.listOf(1, 2, 2, 3, 3, 3, 5, 5);
    }

    @Override
    public List<Integer> getTargetAmount() {
        return CollectionsKt.listOf(3, 6, 9, 12, 15, 20, 25, 30);
    }

    @Override
    public List<Integer> getBadgeLevelResIds() {
        return BadgeLevels.LEVEL_RES_IDS;
    }

    public abstract String getSourceName(Context context);

    @Override
    public String getSubtitleWithAppend(Context context, int level, int resId) {
        // List.get throws IndexOutOfBoundsException if getIndexByLevel returns anything outside 0
        // to 7, because the list has eight entries.
        int target = getTargetAmount().get(getIndexByLevel(level));
        // R.plurals.picture
        String pictures = context.getResources().getQuantityString(R.plurals.picture, target);
        String append = context.getResources().getString(resId);
        return context.getResources().getString(R.string.achievement_subtitle_append_text, target, getSourceName(context), pictures, append);
    }

    @Override
    public Spanned getSubtitleHighlight(Context context, int level) {
        int requirement = getTargetAmount().get(getIndexByLevel(level));
        // R.plurals.picture
        String pictures = context.getResources().getQuantityString(R.plurals.picture, requirement);
        // Legacy HTML mode turns markup in the filled resource string into styled spans for the
        // highlighted subtitle.
        Spanned progress = HtmlCompat.fromHtml(context.getResources().getString(R.string.achievement_subtitle_with_chapter, requirement, getSourceName(context), pictures), HtmlCompat.FROM_HTML_MODE_LEGACY);
        return progress;
    }
}
