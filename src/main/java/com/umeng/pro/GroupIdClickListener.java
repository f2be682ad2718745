package com.umeng.pro;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTask;

/**
 * A tap on a colour of the group list makes that colour the active one, as a long press on one of
 * its regions does (TaskTouchListener.onLongPress).
 */
public final class GroupIdClickListener implements GroupIdAdapter.OnItemClickListener {

    private final PaintingTaskActivity activity;

    public GroupIdClickListener(PaintingTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(GroupIdItem item) {
        PaintingTask task = activity.paintingTask;
        if (task == null || PaintingTaskActivity.isLoading(activity)) {
            return;
        }
        if (item.groupId != task.getActivatedGroup()) {
            task.setActivatedGroup(item.groupId);
            PaintingTaskActivity.getTaskView(activity).invalidate();
            PaintingTaskActivity.scrollToActivatedGroup(activity);
        }
    }
}
