/*
 * Picks the achievement to award when a painting task is finished and hands it to the finishing
 * screen. A one-shot observer of task info stores an achievement id in the activity's
 * unusedCounter. It tries, in order, the module flag, the info's list key, its daily tag and
 * finally a search of the app-wide loaded task lists for the task id. Each step runs only while
 * the counter is still 0, so the first non-zero id wins. The final id is resolved through
 * BadgeLevels and, if it maps to an achievement, announced on the activity.
 */
package com.umeng.pro;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.activity.TaskFinishedActivity;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleContentItems;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Holds the activity whose counter it writes, the LiveData it detaches from after the first
 * delivery, and the id of the finished task.
 */
public final class AchievementObserver<T> implements Observer<TaskInfo> {
    public final TaskFinishedActivity activity;
    public final LiveData liveData;
    public final String taskId;

    @Override // androidx.lifecycle.Observer
    public void onChanged(TaskInfo info) {
        boolean special;
        // Removing every observer the activity owns on this LiveData makes the callback run once,
        // so later emissions are ignored.
        this.liveData.removeObservers(this.activity);
        String str = null;
        String listKey = info != null ? info.taskListKey : null;
        int dailyTag = info != null ? info.dailyTag : 0;
        // A null info counts as not a module, so it falls through to the lookups, which then see a
        // null list key and daily tag 0.
        if (info == null || info.isModule != 1) {
            special = false;
        } else {
            special = true;
        }
        // A module task forces id 17, and since that is non-zero, all later lookups are skipped.
        if (special) {
            this.activity.unusedCounter = 17;
        }
        // Skipped when the counter already holds a non-zero value, including one set on the
        // activity before this callback.
        if (this.activity.unusedCounter == 0 && listKey != null) {
            Achievement achievement = Achievement.Companion.getByListKey(listKey);
            if (achievement != null) {
                this.activity.unusedCounter = achievement.getAchievementId();
            }
        }
        if (this.activity.unusedCounter == 0) {
            // With null info the tag passed here is 0.
            Achievement achievement2 = Achievement.Companion.getByDailyTag(dailyTag);
            if (achievement2 != null) {
                this.activity.unusedCounter = achievement2.getAchievementId();
            }
        }
        // Last resort: find which loaded list contains the task and use that list's key. Only
        // resources whose LiveData currently holds a SUCCESS result with non-null data are
        // searched; nothing is loaded here.
        if (this.activity.unusedCounter == 0) {
            String taskId = this.taskId;
            // find the list holding the task: paged tasks, then task lists, module items and module events
            Iterator<Map.Entry<String, PaintingViewModel>> it = AppState.pagedTasks.entrySet().iterator();
            // The labelled loops let a match in any source jump straight to the key lookup below,
            // while an exhausted inner iterator continues the enclosing source loop instead.
            loop0: while (true) {
                if (!it.hasNext()) {
                    // The paged lists had no match, so the daily task list resources are scanned
                    // next, by their full list.
                    Iterator<Map.Entry<String, DailyTaskListResource>> it2 = AppState.taskListResources.entrySet().iterator();
                    loop1: while (true) {
                        if (!it2.hasNext()) {
                            // A match in a module's content items ends the whole search, with the
                            // module key used as the list key.
                            loop2: for (Map.Entry<String, ModuleContentItemsResource> entry : AppState.moduleContentResources.entrySet()) {
                                ModuleContentItemsResource moduleContentItemsResource = entry.getValue();
                                Resource<ModuleContentItems> value2 = moduleContentItemsResource.itemsLiveData.getValue();
                                if (value2 != null && value2.status == LoadStatus.SUCCESS) {
                                    ModuleContentItems moduleContentItems = value2.data;
                                    if (moduleContentItems != null) {
                                        Iterator<PaintingTaskBrief> it5 = moduleContentItems.getItems().iterator();
                                        do {
                                            if (!it5.hasNext()) {
                                                continue loop2;
                                            }
                                        } while (!Objects.equals(it5.next().getId(), taskId));
                                        str = moduleContentItemsResource.moduleKey;
                                        break loop1;
                                    }
                                }
                            }
                            // Module events are scanned group by group through each group's
                            // coloring list, and groups with a null list are skipped.
                            loop3: for (Map.Entry<String, ModuleEventResource> entry : AppState.moduleEventResources.entrySet()) {
                                ModuleEventResource moduleEventResource = entry.getValue();
                                Resource<ModuleEvent> value3 = moduleEventResource.moduleLiveData.getValue();
                                if (value3 != null && value3.status == LoadStatus.SUCCESS) {
                                    ModuleEvent moduleEvent = value3.data;
                                    if (moduleEvent != null) {
                                        Iterator<Group> it7 = moduleEvent.getGroupList().iterator();
                                        loop4: while (true) {
                                            if (!it7.hasNext()) {
                                                continue loop3;
                                            }
                                            List<PaintingTaskBrief> coloringList = it7.next().getColoringList();
                                            if (coloringList != null) {
                                                Iterator<PaintingTaskBrief> it8 = coloringList.iterator();
                                                do {
                                                    if (!it8.hasNext()) {
                                                        continue loop4;
                                                    }
                                                } while (!Objects.equals(it8.next().getId(), taskId));
                                                str = moduleEventResource.moduleKey;
                                                break;
                                            }
                                        }
                                    }
                                    // The event scan ends at the first match or at the first
                                    // loaded event resource whose data is null.
                                    break;
                                }
                            }
                            // Ends the daily-list loop once the module scans finish, whether or
                            // not a key was found.
                            break;
                        }
                        DailyTaskListResource dailyTaskListResource = it2.next().getValue();
                        Resource<PaintingTaskBriefList> value = dailyTaskListResource.taskLiveData.getValue();
                        if (value != null && value.status == LoadStatus.SUCCESS) {
                            PaintingTaskBriefList paintingTaskBriefList = value.data;
                            if (paintingTaskBriefList != null) {
                                Iterator<PaintingTaskBrief> it3 = paintingTaskBriefList.getFullList().iterator();
                                do {
                                    if (!it3.hasNext()) {
                                        continue loop1;
                                    }
                                } while (!Objects.equals(it3.next().getId(), taskId));
                                // A matching task id in a daily list takes that list's task list
                                // key.
                                str = dailyTaskListResource.taskListKey;
                                break;
                            }
                        }
                    }
                } else {
                    PaintingViewModel pagedTaskResource = it.next().getValue();
                    Resource<PagedList<PaintingTaskBrief>> value4 = pagedTaskResource.getTaskList().getValue();
                    if (value4 == null || value4.status != LoadStatus.SUCCESS) {
                        continue;
                    }
                    PagedList<PaintingTaskBrief> pagedList = value4.data;
                    if (pagedList == null) {
                        continue;
                    }
                    Iterator<PaintingTaskBrief> it9 = pagedList.iterator();
                    do {
                        if (!it9.hasNext()) {
                            continue loop0;
                        }
                    } while (!Objects.equals(it9.next().getId(), taskId));
                    // The first paged list that contains the task supplies its list key; the key
                    // check below then runs and the loop exits.
                    str = pagedTaskResource.getListKey();
                }
                // The key from every source, module keys included, is resolved through the list
                // key lookup; a key with no achievement leaves the counter at 0.
                if (str != null) {
                    Achievement achievement3 = Achievement.Companion.getByListKey(str);
                    if (achievement3 != null) {
                        this.activity.unusedCounter = achievement3.getAchievementId();
                    }
                }
                break;
            }
        }
        // Example: a module task passes 17 here. If BadgeLevels returns null for the final id,
        // nothing is announced.
        Achievement findAchievement = BadgeLevels.getAchievement(this.activity.unusedCounter);
        if (findAchievement != null) {
            TaskFinishedActivity taskFinishedActivity = this.activity;
            String taskId2 = this.taskId;
            findAchievement.notifyAchieve(taskFinishedActivity, taskId2, new LastAchievementIdSaver());
        }
    }

    public AchievementObserver(TaskFinishedActivity taskFinishedActivity, LiveData liveData, String str) {
        this.activity = taskFinishedActivity;
        this.liveData = liveData;
        this.taskId = str;
    }
}
