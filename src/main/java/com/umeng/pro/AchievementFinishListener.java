/*
 * Opens AchievementFinishActivity when an achievement is finished, using the owning activity and
 * passing only the achievement's id into the intent that createIntent builds.
 */
package com.umeng.pro;

import android.app.Activity;

import com.norsalix.art.activity.AchievementFinishActivity;
import com.norsalix.art.model.Achievement;

public final class AchievementFinishListener implements Achievement.OnAchievementFinishListener {
    public final Activity owner;

    @Override
    public void onAchievementFinished(final Achievement achievement) {
        final Activity activity = this.owner;

        final AchievementFinishActivity.Companion companion = AchievementFinishActivity.Companion;
        final int achievementId = achievement.getAchievementId();
        // The owner serves both as the context for the intent and as the activity that starts it.
        activity.startActivity(AchievementFinishActivity.createIntent(activity, achievementId));

    }

    public AchievementFinishListener(final Activity owner) {
        super();
        this.owner = owner;
    }
}
