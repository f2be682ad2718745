package com.umeng.pro;

import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

/**
 * A picture of a group row (ModuleEventGroupAdapter): a click hands the task at index of the
 * bind's task list to the listener. A row with fewer tasks than layouts ignores the rest.
 */
public final class TaskClickListener implements View.OnClickListener {
    public final int index;
    public final List<PaintingTaskBrief> tasks;
    public final ModuleEventGroupAdapter.TaskViewHolder holder;
    public final ModuleEventGroupAdapter.TaskActionListener listener;

    public TaskClickListener(int index, List<PaintingTaskBrief> tasks,
            ModuleEventGroupAdapter.TaskViewHolder holder, ModuleEventGroupAdapter.TaskActionListener listener) {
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
