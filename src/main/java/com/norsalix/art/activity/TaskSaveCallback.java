package com.norsalix.art.activity;

import com.norsalix.art.model.PaintingTask;
import com.umeng.pro.AppState;
import com.umeng.pro.TaskDrawingFacility;

/**
 * 任务保存回调
 */
public final class TaskSaveCallback implements AppState.SaveCallback {

    private final TaskDrawingFacility drawing;

    public TaskSaveCallback(TaskDrawingFacility drawing, PaintingTask task, PaintingTaskActivity activity) {
        this.drawing = drawing;
        this.activity = activity;
    }

    private final PaintingTaskActivity activity;

    @Override
    public void onComplete(boolean success) {
        // isSaving is cleared whatever success is. drawing.release() runs only if the activity is already
        // destroyed when the save reports back.
        PaintingTaskActivity activityInstance = activity;
        activityInstance.isSaving = false;
        if (activityInstance.isDestroyed()) {
            drawing.release();
        }
    }
}
