package com.norsalix.art.activity;

import com.norsalix.art.model.PaintingTask;
import com.umeng.pro.AppState;
import com.umeng.pro.tn1;

/**
 * 任务保存回调
 */
public final class TaskSaveCallback implements AppState.SaveCallback {

    private final tn1 drawing;

    public TaskSaveCallback(tn1 drawing, PaintingTask task, PaintingTaskActivity activity) {
        this.drawing = drawing;
        this.activity = activity;
    }

    private final PaintingTaskActivity activity;

    @Override
    public void onComplete(boolean success) {
        // saving is cleared whatever success is. drawing.b() runs only if the activity is already
        // destroyed when the save reports back.
        PaintingTaskActivity activityInstance = activity;
        activityInstance.saving = false;
        if (activityInstance.isDestroyed()) {
            drawing.b();
        }
    }
}
