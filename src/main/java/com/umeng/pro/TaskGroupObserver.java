/*
 * LiveData observer that runs on a successful resource with a non-null module event. It finds the
 * group holding the host's task and passes that group and its next task id to the host's activity.
 * Failed resources and null data are ignored, and the activity is left unchanged.
 */
package com.umeng.pro;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.ModuleKeyCallback;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TaskGroupObserver implements Observer {
    public final ModuleKeyCallback host;

    public TaskGroupObserver(ModuleKeyCallback moduleKeyCallback) {
        this.host = moduleKeyCallback;
    }

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        if (resource.isSuccess()) {
            ModuleEvent moduleEvent = (ModuleEvent) resource.data;
            if (moduleEvent != null) {
                // Find the group whose coloring list contains the task; null when none does
                Iterator<Group> it = moduleEvent.getGroupList().iterator();
                Object next;
                while (true) {
                    // found is reset for each group, so a match in one group never carries over to
                    // the next.
                    boolean found = false;
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    List<PaintingTaskBrief> coloringList = ((Group) next).getColoringList();
                    // Groups with a null or empty coloring list are skipped without being
                    // iterated.
                    if (coloringList != null && !coloringList.isEmpty()) {
                        Iterator<PaintingTaskBrief> it2 = coloringList.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            } else if (Intrinsics.areEqual((Object) it2.next().getId(), (Object) this.host.taskId)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (found) {
                        break;
                    }
                }
                // Example: groups A=[t1,t2] and B=[t3] with taskId t3. A has no match and B
                // matches, so B and B's next task id for t3 are handed to the activity.
                Group group = (Group) next;
                // The first matching group wins. If none matches, both nextTaskId and group are
                // set to null.
                this.host.activity.setNextTaskId(group != null ? group.getNextTaskId(this.host.taskId) : null);
                this.host.activity.setGroup(group);
                return;
            }
        }
    }
}
