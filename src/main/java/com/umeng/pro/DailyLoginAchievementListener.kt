package com.umeng.pro

import com.norsalix.art.activity.AchievementFinishActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.model.Achievement

/**
 * The main screen's listener for the daily-login achievement: a level reached opens the
 * achievement's finish screen.
 */
class DailyLoginAchievementListener(private val activity: PaintingTaskListActivity) : Achievement.OnAchievementFinishListener {
    override fun onAchievementFinished(achievement: Achievement) {
        activity.startActivity(AchievementFinishActivity.createIntent(activity, achievement.achievementId))
    }
}
