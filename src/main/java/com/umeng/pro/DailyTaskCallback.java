/*
 * Handles card events from the daily list adapter on behalf of a DailyLegacyFragment. Clicking a
 * finished task opens a non-cancelable detail dialog unless its id is in shownTaskIds. With ads
 * enabled, a task not dated today and not recorded in the shown-enter-ad pref set goes through an
 * unlock path: a reward-ad dialog, a loaded ad, or a direct open when the frequency helper
 * declines an ad. Processing tasks on the plain path open directly. Clicks that finish normally
 * log analytics, and collect events go to the host activity when it is a PaintingTaskListActivity.
 */
package com.umeng.pro;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class DailyTaskCallback implements TaskEventCallbacks.TaskCallback {
    public final DailyLegacyFragment fragment;
    public final long timeout;

    public DailyTaskCallback(DailyLegacyFragment fragment) {
        this.fragment = fragment;
        this.timeout = 7000L;
    }

    /**
     * Adds the id to the pref set, saves it and syncs shared prefs through CloudSaveManager. It
     * skips this only when enterAdOncePerTask is off and ignoreCheck is false; ignoreCheck true
     * always saves. The cast assumes the stored set is a HashSet.
     */
    public final void saveShownTaskId(String taskId, boolean ignoreCheck) {
        if (!AppBuildConfig.enterAdOncePerTask && !ignoreCheck) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            Set<String> set = MiscPrefs.INSTANCE.getStringSet2(activity, "prefTaskIdSetShownEnterAd");
            ((HashSet<String>) set).add(taskId);
            MiscPrefs.INSTANCE.putStringSet3(activity, "prefTaskIdSetShownEnterAd", set);
            CloudSaveManager.INSTANCE.syncType(activity, "type_shared_preference");
        }
    }

    @Override
    public void onTaskClick(PaintingTaskBrief task) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // Breaking out of this labelled block lets the unlock path skip the direct open and go
        // straight to the click analytics.
        handled:
        {
            if (task.getExecuteStatus() == ExecuteStatus.Done) {
                String taskId = task.getId();
                FragmentActivity parentActivity = fragment.getActivity();
                if (parentActivity != null && !fragment.shownTaskIds.contains(taskId)) {
                    TaskDetailDialog detailFragment = TaskDetailDialog.newInstance(taskId);
                    detailFragment.setCancelable(false);
                    detailFragment.show(parentActivity.getSupportFragmentManager(), "task_detail_dialog");
                }
            } else {
                if (AdsFlags.enabled) {
                    String taskId = task.getId();
                    boolean shownBefore = false;
                    // The pref set is consulted only when enterAdOncePerTask is on; otherwise
                    // shownBefore stays false, so every past-dated task takes the unlock path.
                    if (AppBuildConfig.enterAdOncePerTask) {
                        FragmentActivity parentActivity = fragment.getActivity();
                        if (parentActivity != null) {
                            shownBefore = ((HashSet<String>) MiscPrefs.INSTANCE
                                    .getStringSet2(parentActivity, "prefTaskIdSetShownEnterAd")).contains(taskId);
                        }
                    }
                    // Tasks from earlier days that were not shown yet go through the unlock flow
                    if (!shownBefore && !Objects.equals(task.getDate(), DailyLegacyFragment.getTodayDate(fragment))) {
                        if (task.getExecuteStatus() != ExecuteStatus.Processing) {
                            activity.getSupportFragmentManager();
                            PaintingTaskRouter.showTaskDialog(task);
                            throw null;
                        }
                        FragmentActivity parentActivity = fragment.getActivity();
                        if (parentActivity != null) {
                            // When the frequency helper declines an ad, the task opens with no ad
                            // at all.
                            if (!AdShowFrequencyHelper.shouldShowAd("ad_special_card", true, parentActivity)) {
                                fragment.openTask(task);
                            } else {
                                // The task is marked shown before the reward dialog appears, so it
                                // is recorded whatever the ad's outcome; SpecialCardUnlockCallback
                                // handles the reward.
                                if (RewardAdLoadingDialogFragment.isValidSource("unlock_pics")) {
                                    fragment.markTaskShown(task.getId());
                                    FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
                                    RewardAdLoadingDialogFragment watchAdDialog = RewardAdLoadingDialogFragment.newInstance("unlock_pics");
                                    watchAdDialog.setRewardListener(
                                            new SpecialCardUnlockCallback(this, parentActivity, task, supportFragmentManager));
                                    watchAdDialog.show(supportFragmentManager, "watch_ad_to_unlock");
                                } else {
                                    fragment.markTaskShown(task.getId());
                                    // Otherwise an ad is loaded from the unlock locations, and
                                    // RewardUnlockCallback receives its result.
                                    AdHelper.INSTANCE.loadAndShowAd(parentActivity, "unlock", AdLocationLoader.loadLocations("ad_location_unlock"), false,
                                            null, new RewardUnlockCallback(this, task));
                                }
                            }
                        }
                        break handled;
                    }
                }
                if (task.getExecuteStatus() != ExecuteStatus.Processing) {
                    activity.getSupportFragmentManager();
                    PaintingTaskRouter.showTaskDialog(task);
                    throw null;
                }
                // Processing tasks that skipped the unlock path open directly.
                fragment.openTask(task);
            }
        }

        // Reached by Done tasks, unlock paths and direct opens alike, so every such click is
        // counted.
        AnalyticsReporter.Companion analytics = AnalyticsReporter.Companion;
        Bundle bundle = new Bundle();
        bundle.putString("cardName", task.getId());
        analytics.logFirebaseEvent("Daily_Image_onClick", bundle);
        AnalyticsReporter.Companion.logEvent("Image_onClick", EventHelper.bundleOf("from", "daily"));
        AnalyticsReporter.Companion.increaseClickCount(task.getId());
    }

    @Override
    public void onTaskCollected(PaintingTaskBrief task, boolean collected) {
        FragmentActivity activity = fragment.getActivity();
        // instanceof is also false for a null activity, so detached fragments are skipped.
        if (activity instanceof PaintingTaskListActivity) {
            ((PaintingTaskListActivity) activity).showCollectDialogIfNeeded();
        }
    }

    @Override
    public void onCollectAnimation(float x, float y) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof PaintingTaskListActivity) {
            ((PaintingTaskListActivity) activity).playCollectAnimation(x, y);
        }
    }

    @Override
    public void onItemsLoaded() {}

    @Override
    public void onTaskLongClick(PaintingTaskBrief task) {
    }
}
