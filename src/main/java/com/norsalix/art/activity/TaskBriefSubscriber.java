package com.norsalix.art.activity;

import com.norsalix.art.model.PaintingTaskBrief;
import com.umeng.pro.AppExecutors;
import com.umeng.pro.AppState;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

/**
 * 获取任务简介的订阅源，找不到任务时发出错误
 */
public final class TaskBriefSubscriber<T> implements SingleOnSubscribe<PaintingTaskBrief> {

    private final String taskId;

    public TaskBriefSubscriber(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void subscribe(SingleEmitter<PaintingTaskBrief> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Emits the brief from the first source that returns non-null. If both return null, it
        // emits an error with the message "task is null".
        PaintingTaskBrief taskBrief = AppState.getTaskBrief(taskId);
        if (taskBrief == null) {
            taskBrief = AppExecutors.INSTANCE.getTaskBrief(taskId);
        }
        if (taskBrief != null) {
            ((SingleEmitter) emitter).onSuccess(taskBrief);
        } else {
            Throwable err = new Throwable("task is null");
            // If the emitter does not accept the error, it goes to RxJavaPlugins.onError instead of being dropped.
            if (!((SingleEmitter) emitter).tryOnError(err)) {
                RxJavaPlugins.onError(err);
            }
        }
    }
}
