package com.umeng.pro;

import com.norsalix.art.R;
import com.norsalix.art.model.Achievement;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The achievement catalog: every achievement by id, the ones counted by task list key and by daily
 * tag, and the level badges (one per level) that the achievement rules show.
 */
public final class BadgeLevels {
    public static final BadgeLevels INSTANCE = new BadgeLevels();

    public static final List<Integer> LEVEL_RES_IDS = Arrays.asList(R.drawable.img_lv1_up,
            R.drawable.img_lv2_up, R.drawable.img_lv3_up, R.drawable.img_lv4_up,
            R.drawable.img_lv5_up, R.drawable.img_lv6_up, R.drawable.img_lv7_up,
            R.drawable.img_lv8_up);

    /** Task list key (the flower tab of TabListHelper) to the achievement it counts for. */
    public static final Map<String, Achievement> LIST_KEY_ACHIEVEMENTS = new HashMap<>();

    /** Daily tag (DailyItem.TAG_*) to the achievement it counts for. */
    public static final Map<Integer, Achievement> DAILY_TAG_ACHIEVEMENTS = new HashMap<>();

    private static final List<Achievement> ALL = Arrays.asList(PictureCountAchievement.INSTANCE,
            BonusTabDefinition.INSTANCE, LoveTab.INSTANCE, AnimalTab.INSTANCE, FlowerTab.INSTANCE,
            NewBadgeItem.INSTANCE, PopularBadgeCategory.instance, CollectorAchievement.instance);

    static {
        LIST_KEY_ACHIEVEMENTS.put("WyjvW8ri0e", FlowerTab.INSTANCE);
        DAILY_TAG_ACHIEVEMENTS.put(1, BonusTabDefinition.INSTANCE);
        DAILY_TAG_ACHIEVEMENTS.put(2, NewBadgeItem.INSTANCE);
        DAILY_TAG_ACHIEVEMENTS.put(4, PopularBadgeCategory.instance);
    }

    private BadgeLevels() {
    }

    public static Achievement getAchievement(int id) {
        for (Achievement achievement : ALL) {
            if (achievement.getAchievementId() == id) {
                return achievement;
            }
        }
        return null;
    }
}
