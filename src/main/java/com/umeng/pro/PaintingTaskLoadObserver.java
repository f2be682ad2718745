/*
 * Receives the result of loading a painting task and publishes it to the loader's taskLiveData as
 * a Resource. Failures become an error carrying the exception message, a fully ready task becomes
 * success, and anything else becomes loading. onSubscribe keeps the subscription in the loader's
 * disposable field.
 */
package com.umeng.pro;

import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.ResourceStatus;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public final class PaintingTaskLoadObserver implements SingleObserver {

    public final PaintingTaskLoader viewModel;

    public PaintingTaskLoadObserver(PaintingTaskLoader viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // LiveData.setValue must run on the main thread, so these callbacks have to be delivered
        // there.
        viewModel.taskLiveData.setValue(Resource.error(e.getMessage(), null));
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkParameterIsNotNull(d, "d");
        viewModel.disposable = d;
    }

    @Override
    public void onSuccess(Object t) {
        PaintingTask task = (PaintingTask) t;
        Intrinsics.checkParameterIsNotNull(task, "task");
        String message = "onSuccess, resourceStatus: " + task.getResourceStatus();
        // Success needs both the resource status Ready and the section info status READY. A task
        // with only one of them ready is still published as loading, with the task attached.
        if (task.getResourceStatus() == ResourceStatus.Ready && task.getSectionInfoStatus() == PaintingTask.Status.READY) {
            viewModel.taskLiveData.setValue(Resource.success(task));
        } else {
            viewModel.taskLiveData.setValue(Resource.loading(task));
        }
    }
}
