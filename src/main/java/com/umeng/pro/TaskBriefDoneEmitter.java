package com.umeng.pro;

import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.NoSuchElementException;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Marks a task's brief finished once its last section is painted, so the lists show it done
 * before the saved progress is read again. kind 0 is that finish; no other kind is used.
 */
public final class TaskBriefDoneEmitter implements SingleOnSubscribe<PaintingTaskBrief> {
    public final String taskId;
    public final int kind;

    public TaskBriefDoneEmitter(String taskId, int kind) {
        this.taskId = taskId;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter<PaintingTaskBrief> emitter) {
        PaintingTaskBrief brief = AppState.getTaskBrief(taskId);
        if (brief == null) {
            emitter.onError(new NoSuchElementException("no brief of task " + taskId));
            return;
        }
        brief.setExecuteStatus(ExecuteStatus.Done);
        emitter.onSuccess(brief);
    }
}
