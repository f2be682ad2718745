/*
 * Listener that saves the id of each finished achievement under prefAchieveFinishId. Each save
 * overwrites the last, so only the latest id is kept.
 */
package com.umeng.pro;

import com.norsalix.art.model.Achievement;

public final class LastAchievementIdSaver implements Achievement.OnAchievementFinishListener {

  @Override
  public void onAchievementFinished(Achievement achievement) {
    MiscPrefs.INSTANCE.putInt("prefAchieveFinishId", achievement.getAchievementId());
  }

}
