/*
 * Waits for an RxJava Completable on the finished-task screen. On completion it hands the prepared
 * BitmapLoader to the activity and starts the preview animation. If the activity is finishing or
 * destroyed, it recycles the loader instead. Errors are only logged.
 */
package com.umeng.pro;

import com.norsalix.art.activity.TaskFinishedActivity;
import com.norsalix.art.model.PaintingTask;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class TaskFinishedObserver implements CompletableObserver {
    public final BitmapLoader bitmapLoader;
    public final PaintingTask task;
    public final TaskFinishedActivity activity;

    public TaskFinishedObserver(TaskFinishedActivity taskFinishedActivity, BitmapLoader bitmapLoader, PaintingTask paintingTask) {
        this.activity = taskFinishedActivity;
        this.bitmapLoader = bitmapLoader;
        this.task = paintingTask;
    }

    @Override
    public void onComplete() {
        // A closing activity will never use the bitmaps, so they are recycled here to free their
        // memory.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            this.bitmapLoader.recycle();
            return;
        }
        TaskFinishedActivity taskFinishedActivity = this.activity;
        // The activity takes over the loader from this point; it is not recycled on this path.
        taskFinishedActivity.previewBuilder = this.bitmapLoader;
        taskFinishedActivity.startPreviewAnimation(this.task);
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        // On error the preview animation never starts and the loader is left as is.
        String tag = TaskFinishedActivity.TAG;
        Log.e(tag, "animationGenerator?.createBitmap error: ", th);
    }

    @Override
    public void onSubscribe(Disposable disposable2) {
        // The Disposable is not kept, so this observer cannot cancel the work.
        Intrinsics.checkNotNullParameter(disposable2, "d");
    }
}
