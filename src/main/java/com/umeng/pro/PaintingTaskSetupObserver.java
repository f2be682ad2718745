/*
 * Sets up the painting screen from the first usable result of the task load. A loading result
 * shows the loading view. A non-error result with data stores the task, fills and scrolls the
 * group list, updates progress and starts loading section images in the background. An error shows
 * a toast, logs an analytics event and closes the screen. Once the activity holds a task, later
 * results are ignored.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTask;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PaintingTaskSetupObserver<T> implements Observer<Resource<? extends PaintingTask>> {
    public final PaintingTaskActivity activity;
    public final String taskId;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Resource<? extends PaintingTask> it) {
        PaintingTask data = null;
        String str = PaintingTaskActivity.TAG;
        StringBuilder sb = new StringBuilder("onChange: ");
        sb.append(it != null ? it.status : null);
        sb.append(", message: ");
        sb.append(it != null ? it.message : null);
        sb.append(", data: ");
        if (it != null) {
            data = (PaintingTask) it.data;
        }
        sb.append(data);
        sb.toString();
        PaintingTask paintingTask = this.activity.paintingTask;
        // The null check on the activity's task makes setup happen once; a result that is neither
        // loading nor error but has null data changes nothing.
        if (it != null && paintingTask == null) {
            if (it.isLoading()) {
                this.activity.showLoading();
            } else if (!it.isError()) {
                PaintingTask data2 = (PaintingTask) it.data;
                if (data2 != null) {
                    this.activity.paintingTask = data2;
                    PaintingTaskActivity paintingTaskActivity = this.activity;
                    // The flag only moves from false to true: a task with 0 executed sections sets
                    // it, one with 3 leaves it false, and a value that is already true is kept.
                    if (!paintingTaskActivity.shouldShowAd) {
                        paintingTaskActivity.shouldShowAd = data2.getExecutedSectionCount() == 0;
                    }
                    // The task is stored on the activity before these calls, which receive only
                    // the activity.
                    PaintingTaskActivity.submitGroupList(this.activity);
                    PaintingTaskActivity.scrollToActivatedGroup(this.activity);
                    PaintingTaskActivity.updateProgressAndGift(this.activity);
                    this.activity.dismissDialog();
                    // The drawing facility wraps the loaded task and is read back from the
                    // activity before use.
                    this.activity.drawingFacility = new TaskDrawingFacility(data2);
                    PaintingTaskActivity paintingTaskActivity2 = this.activity;
                    TaskDrawingFacility drawingFacility = paintingTaskActivity2.drawingFacility;
                    if (drawingFacility != null) {
                        Context applicationContext = paintingTaskActivity2.getApplicationContext();
                        DrawingSetupListener drawingCallback = new DrawingSetupListener(drawingFacility, this);
                        // The state is set to PREPARING before the load is subscribed, so it is
                        // already in place while the images load.
                        drawingFacility.setState(TaskDrawingFacility.RenderState.PREPARING);
                        // Section images load on the io scheduler and the result is delivered on
                        // the main thread to SectionLoadObserver; both sides share the same
                        // callback, which holds this observer.
                        Completable.create(new SectionImageLoader(drawingFacility, applicationContext, drawingCallback)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SectionLoadObserver(drawingFacility, drawingCallback));
                    }
                }
            } else if (this.activity.paintingTask == null) {
                ToastHelper toastFactory = ToastHelper.INSTANCE;
                PaintingTaskActivity paintingTaskActivity3 = this.activity;
                // toast text for a failed painting setup, filled with the error message
                String string = paintingTaskActivity3.getString(R.string.toast_painting_setup_failed, it.message);
                toastFactory.makeText(paintingTaskActivity3, string, Toast.LENGTH_SHORT).show();
                AnalyticsReporter.Companion companion = AnalyticsReporter.Companion;
                Bundle bundle = new Bundle();
                StringBuilder sb2 = new StringBuilder("Setup painting fail: ");
                sb2.append(it.message);
                bundle.putString("type", sb2.toString());
                companion.logFirebaseEvent("ErrorMessage_onCreate", bundle);
                // With no task loaded the screen cannot continue, so it closes after reporting the
                // error.
                this.activity.finish();
            }
        }
    }

    public PaintingTaskSetupObserver(PaintingTaskActivity paintingTaskActivity, String str) {
        this.activity = paintingTaskActivity;
        this.taskId = str;
    }
}
