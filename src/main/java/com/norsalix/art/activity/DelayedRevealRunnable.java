/*
 * Saves a finished painting task later: run() hands the callback's activity, the task and its id
 * to PaintingTaskActivity.saveTask. SectionRevealCallback posts it 500 ms ahead when the task type
 * is not 0.
 */
package com.norsalix.art.activity;

import com.norsalix.art.model.PaintingTask;

/**
 * 延迟调用 saveTask 的Runnable
 */
public final class DelayedRevealRunnable implements Runnable {

    private final PaintingTask task;
    private final SectionRevealCallback callback;
    private final String taskId;

    public DelayedRevealRunnable(PaintingTask task, SectionRevealCallback callback, String taskId) {
        this.task = task;
        this.callback = callback;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        PaintingTaskActivity.saveTask(callback.getActivity(), task, taskId);
    }
}
