/*
 * Reacts to clicks in the search list on behalf of SearchActivity. A task click logs a Firebase
 * event, then observes the task's stored info once and chooses among a detail dialog for finished
 * tasks, a promotion screen, an ad-gated open and a direct open. A query click fills the search
 * box, submits the query and hides the keyboard; clearing history wipes the stored recent
 * searches, the activity's list and the adapter's copy.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTaskClickListener implements SearchListAdapter.TaskClickListener {
    public final SearchActivity activity;

    public SearchTaskClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskClick(PaintingTaskBrief task, String source) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(source, "type");
        // The event carries the click source under "type" and the task id under "cardName".
        Bundle bundle = EventHelper.bundleOf("type", source);
        bundle.putString("cardName", task.getId());
        AnalyticsReporter.Companion.logFirebaseEvent("Search_Image_onClick", bundle);
        if (activity.model == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(task.getId(), "id");
        LiveData<TaskInfo> liveData = AppExecutors.INSTANCE.observeTaskInfo(task.getId());
        liveData.observe(activity, new Observer<TaskInfo>() {
            @Override
            public void onChanged(TaskInfo taskInfo) {
                SearchActivity inst = activity;
                // Removing the activity's observers on the first value makes this a one-shot
                // lookup, so later changes to the task info do not repeat the navigation.
                liveData.removeObservers(inst);
                // No dialog or screen is opened for an activity that is finishing or already
                // destroyed.
                if (inst.isDestroyed() || inst.isFinishing()) {
                    return;
                }
                // Without stored info the source is null and the code 0, so an unfinished task
                // falls through to the last branch.
                String taskSource = taskInfo != null ? taskInfo.taskListKey : null;
                int taskCode = taskInfo != null ? taskInfo.dailyTag : 0;
                if (task.getExecuteStatus() == ExecuteStatus.Done) {
                    SearchActivity act = SearchTaskClickListener.this.activity;
                    String id = task.getId();
                    // A finished task shows a non-cancelable detail dialog, unless its id is
                    // already in handledTaskIds.
                    if (!act.handledTaskIds.contains(id)) {
                        TaskDetailDialog dlg = TaskDetailDialog.newInstance(id);
                        dlg.setCancelable(false);
                        FragmentManager fm = act.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                        dlg.show(fm, "task_detail_dialog");
                    }
                } else if (taskCode == 3) {
                    if (SearchTaskClickListener.this.activity == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(AdsSwitchController.instance, "AdsSwitchController.getInstance()");
                    if (AdsFlags.enabled) {
                        Boolean disableIAB = AppBuildConfig.disableIAB;
                        Intrinsics.checkNotNullExpressionValue(disableIAB, "BuildConfig.disableIAB");
                        if (!disableIAB) {
                            Intent intent = ChristmasPromotionActivity.Companion.createIntent$default(ChristmasPromotionActivity.Companion,
                                    inst, true, false, "4.99usd.week", false, null, null, 112);
                            SearchTaskClickListener.this.activity.startActivity(intent);
                            return;
                        }
                    }
                    SearchActivity.openTaskWithAd(SearchTaskClickListener.this.activity, task.getId(),
                            taskSource, taskCode);
                } else if (taskCode != 0) {
                    // Any other nonzero code also goes through openTaskWithAd, with a null source
                    // replaced by an empty string.
                    SearchActivity.openTaskWithAd(SearchTaskClickListener.this.activity, task.getId(),
                            taskSource == null ? "" : taskSource, taskCode);
                } else {
                    Intrinsics.checkNotNullExpressionValue(AdsSwitchController.instance, "AdsSwitchController.getInstance()");
                    // For code 0 the checks run in order: with ads off or the entry ad already
                    // shown the task opens directly; sub_script 6 with disableIAB false shows the
                    // promotion; if the frequency helper declines an ad the task opens directly.
                    if (!AdsFlags.enabled || SearchTaskClickListener.this.activity.isEnterAdShown(task.getId())) {
                        SearchTaskClickListener.this.activity.openTask(task.getId());
                    } else if (task.getSub_script() == 6 && !AppBuildConfig.disableIAB) {
                        Intent intent = ChristmasPromotionActivity.Companion.createIntent$default(ChristmasPromotionActivity.Companion,
                                inst, true, false, "4.99usd.week", false, null, null, 112);
                        SearchTaskClickListener.this.activity.startActivity(intent);
                    } else if (!AdShowFrequencyHelper.shouldShowAd("ad_special_card", true, inst)) {
                        SearchTaskClickListener.this.activity.openTask(task.getId());
                    } else if (RewardAdLoadingDialogFragment.isValidSource("unlock_pics")) {
                        SearchTaskClickListener.this.activity.markTaskViewed(task.getId());
                        FragmentManager fm = inst.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fm, "activity.supportFragmentManager");
                        RewardAdLoadingDialogFragment dlg = RewardAdLoadingDialogFragment.newInstance("unlock_pics");
                        // The callback gets the listener and task plus the activity and its
                        // fragment manager.
                        dlg.setRewardListener(new UnlockDialogCallback(new UnlockHolder(SearchTaskClickListener.this, task), inst, fm));
                        dlg.show(fm, "watch_ad_to_unlock");
                    } else {
                        SearchTaskClickListener.this.activity.markTaskViewed(task.getId());
                        if (AdHelper.INSTANCE.isMaxSource("unlock")) {
                            SearchTaskClickListener.this.activity.showUnlockAd((Activity) inst, task.getId());
                        } else {
                            SearchTaskClickListener.this.activity.showRewardedAd(inst, task.getId());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onQueryClick(String query) {
        Intrinsics.checkNotNullParameter(query, "tag");
        // Setting the text first keeps the box in step with the submitted query.
        activity.searchEditText.setText(query);
        SearchActivity.submitSearch(activity, query);
        SearchActivity inst = activity;
        SearchActivity.hideKeyboard(activity, activity.searchEditText);
    }

    @Override
    public void onTaskCollectToggle(PaintingTaskBrief task, boolean collected) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (activity.model == null) {
            throw null;
        }
        AppState.notifyCollectChanged();
    }

    @Override
    public void onClearHistory() {
        // Clears the stored key, then the activity's list, then the adapter's recent queries;
        // without an adapter only the first two are cleared.
        MiscPrefs.INSTANCE.remove(activity, "prefSearchRecent");
        activity.recentSearches.clear();
        SearchListAdapter adapter = activity.resultAdapter;
        if (adapter != null) {
            adapter.getRecentQueries().clear();
            // Passes a null query to updateState, then notifyDataSetChanged redraws every row.
            adapter.updateState((String) null);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDragTouch(float startX, float startY) {
    }
}
