/*
 * Loads a painting task as an RxJava observable source. It resolves the task brief and checks that
 * the task's content directory holds its config, contourv, finished and thumbs.jpg files. It then
 * marks the brief Ready in storage and parses the task info, reporting progress at 10, 50, 90 and
 * 95 along the way. Each failed step emits a Throwable with its own message and stops, while
 * success emits the holder's task once.
 */
package com.umeng.pro;

import android.text.TextUtils;

import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ResourceStatus;

import java.io.File;
import java.io.IOException;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.plugins.RxJavaPlugins;

public final class PaintingTaskLoadOnSubscribe implements ObservableOnSubscribe<PaintingTask> {
    /**
     * Supplies the brief, task id, app context and task object; progress is written back through
     * it.
     */
    public final PaintingTaskLoader holder;

    public PaintingTaskLoadOnSubscribe(PaintingTaskLoader loader) {
        super();
        holder = loader;
    }

    @Override
    public void subscribe(ObservableEmitter<PaintingTask> it) throws IOException, ClassNotFoundException {
        System.currentTimeMillis();
        // A brief already set on the loader wins; otherwise it is looked up by task id.
        PaintingTaskBrief metaData = holder.brief != null ? holder.brief : AppExecutors.INSTANCE.getTaskBrief(holder.taskId);
        if (metaData == null) {
            ObservableEmitter<PaintingTask> emitter = (ObservableEmitter<PaintingTask>) it;
            if (!emitter.isDisposed()) {
                Throwable error = new Throwable("Invalid data");
                // When tryOnError returns false, the error is passed to RxJavaPlugins.onError so it is not
                // dropped.
                if (!emitter.tryOnError(error)) {
                    RxJavaPlugins.onError(error);
                }
            }
            return;
        }
        PaintingTaskLoader.setProgress(holder, 10);
        boolean z = false;
        String parentDir = DeviceUtils.getContentDirPath(holder.appContext, holder.taskId);
        // An empty or null path, a missing directory or a plain file all leave z false.
        if (!TextUtils.isEmpty(parentDir)) {
            File parentFile = new File(parentDir);
            if (parentFile.exists() && parentFile.isDirectory()) {
                File configFile = new File(parentFile.getAbsolutePath() + "/config");
                File contourFile = new File(parentFile.getAbsolutePath() + "/contourv");
                File finishedFile = new File(parentFile.getAbsolutePath() + "/finished");
                File thumbsFile = new File(parentFile.getAbsolutePath() + "/thumbs.jpg");
                // All four files must exist; any one missing fails with miss some files.
                if (finishedFile.exists() && thumbsFile.exists() && configFile.exists() && contourFile.exists()) {
                    z = true;
                }
            }
        }
        if (!z) {
            ObservableEmitter<PaintingTask> emitter = (ObservableEmitter<PaintingTask>) it;
            if (!emitter.isDisposed()) {
                Throwable error = new Throwable("miss some files");
                if (!emitter.tryOnError(error)) {
                    RxJavaPlugins.onError(error);
                }
            }
            return;
        }
        PaintingTaskLoader.setProgress(holder, 50);
        System.currentTimeMillis();
        // A negative return marks a failed save; zero and above go on.
        long rc = AppExecutors.INSTANCE.upsertTaskBrief(metaData, ResourceStatus.Ready);
        System.currentTimeMillis();
        if (rc < 0) {
            ObservableEmitter<PaintingTask> emitter = (ObservableEmitter<PaintingTask>) it;
            if (!emitter.isDisposed()) {
                Throwable error = new Throwable("Fail to save database");
                if (!emitter.tryOnError(error)) {
                    RxJavaPlugins.onError(error);
                }
            }
            return;
        }
        PaintingTaskLoader.setProgress(holder, 90);
        // Set in memory only after the stored brief was updated to Ready.
        holder.task.setResourceStatus(ResourceStatus.Ready);

        System.currentTimeMillis();
        holder.parseTaskInfo();
        System.currentTimeMillis();
        // parseTaskInfo reports failure through the task's section info status rather than an
        // exception, so the status is checked here.
        if (holder.task.getSectionInfoStatus() == PaintingTask.Status.ERROR) {
            ObservableEmitter<PaintingTask> emitter = (ObservableEmitter<PaintingTask>) it;
            if (!emitter.isDisposed()) {
                Throwable error = new Throwable("Fail to prepare painting task");
                if (!emitter.tryOnError(error)) {
                    RxJavaPlugins.onError(error);
                }
            }
        } else {
            ObservableEmitter<PaintingTask> emitter = (ObservableEmitter<PaintingTask>) it;
            if (!emitter.isDisposed()) {
                // Progress 95 is scheduled before the task is emitted; a disposed emitter gets
                // neither.
                holder.scheduleProgressMessage(95);
                emitter.onNext(holder.task);
            }
        }
    }
}
