package com.umeng.pro;

import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

/**
 * A picture of a group row (PaintingTaskListAdapter2): a click hands the task at index of the
 * bind's task list to the listener. A row with fewer tasks than layouts ignores the rest.
 */
public final class TaskClickListener implements View.OnClickListener {
    public final int index;
    public final List<PaintingTaskBrief> tasks;
    public final PaintingTaskListAdapter2.TaskViewHolder holder;
    public final PaintingTaskListAdapter2.TaskActionListener listener;

    public TaskClickListener(int index, List<PaintingTaskBrief> tasks,
            PaintingTaskListAdapter2.TaskViewHolder holder, PaintingTaskListAdapter2.TaskActionListener listener) {
        this.index = index;
        this.tasks = tasks;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if (index < 0 || index >= tasks.size()) {
            return;
        }
        listener.onTaskClick(tasks.get(index));
    }
}
