/*
 * Receives the outcome of preparing a painting task's drawing resources for the owner's
 * PaintingTaskActivity. onNext only reports a failure, through a toast and an event. onComplete
 * attaches the loaded facility to the task view and hides loading. It then starts a fresh painting
 * session, counts one more show for the task, sends the report and stops observing loadResult.
 * onError reports the reason and finishes the activity.
 */
package com.umeng.pro;

import android.widget.Toast;
import android.view.View;
import com.norsalix.art.R;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.ReportEventItem;
import com.norsalix.art.view.PaintingTaskView;

public final class DrawingSetupListener implements TaskDrawingFacility.RenderObserver {

    public final TaskDrawingFacility drawingLoader;
    public final PaintingTaskSetupObserver owner;

    public DrawingSetupListener(TaskDrawingFacility drawingLoader, PaintingTaskSetupObserver owner) {
        this.drawingLoader = drawingLoader;
        this.owner = owner;
    }

    @Override
    public void onNext() {
        // Once the activity is finishing or destroyed, no toast or event is posted.
        if (!owner.activity.isFinishing() && !owner.activity.isDestroyed()) {
            // runOnUiThread runs the block at once if called on the UI thread and posts it there
            // otherwise. The toast and event therefore run on the UI thread.
            owner.activity.runOnUiThread(() -> {
                Activity activity = owner.activity;
                String message = activity.getString(R.string.toast_painting_load_failed);
                ToastHelper.INSTANCE.makeText(activity, message, Toast.LENGTH_SHORT).show();
                AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", EventHelper.bundleOf("type", "Fail to prepare contour"));
            });
        }
    }

    @Override
    public void onComplete() {
        PaintingTaskActivity.getTaskView(owner.activity).setDrawingFacility(drawingLoader);
        owner.activity.hideLoading();
        PaintingTaskActivity activity = owner.activity;
        // The button animation and the guide run only while the activity is resumed. The session
        // start and the show count below run in every case.
        if (activity.isResumed) {
            activity.animateIabButton();
            // Show the paint guide unless the device is low on memory or the guide was seen
            if (!PaintingApplication.isLowMemoryDevice
                    && !MiscPrefs.INSTANCE.getBoolean(activity, "prefPaintGuideShown", true)) {
                PaintingTaskView taskView = activity.taskView;
                taskView.guideAnimator.start();
                TextView tvPaintGuide = activity.tvPaintGuide;
                tvPaintGuide.setVisibility(View.VISIBLE);
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion,
                        "PaintingTaskActivity_ColorGuide_onCreate", null, 2);
            }
        }
        // Each completed setup replaces any earlier session with a new one and starts it.
        owner.activity.durationTracker = new PaintingSession();
        PaintingSession durationTracker = owner.activity.durationTracker;
        if (durationTracker != null) {
            durationTracker.start();
        }
        // Count one more show of this task
        String taskId = owner.taskId;
        // Show counts are keyed by task id. A missing entry is created with the arguments (0, 0,
        // 1, 0, 0). An existing entry has its show count raised by one, for example from 3 to 4.
        ReportEventItem item = (ReportEventItem) AnalyticsReporter.eventReport.getEvents().get(taskId);
        if (item != null) {
            item.setShow(item.getShow() + 1);
        } else {
            AnalyticsReporter.eventReport.getEvents().put(taskId, new ReportEventItem(0, 0, 1, 0, 0));
        }
        ReportManager.sendData("");
        PaintingTaskActivity taskActivity = owner.activity;
        // Removes every observer this activity registered on loadResult.
        taskActivity.paintingViewModel.loadResult.removeObservers(taskActivity);
    }

    @Override
    public void onError(Throwable e) {
        Activity activity = owner.activity;
        // The exception message is placed in the toast text and in the event type, and it may be
        // null.
        String message = activity.getString(R.string.toast_painting_load_failed_reason, e.getMessage());
        ToastHelper.INSTANCE.makeText(activity, message, Toast.LENGTH_SHORT).show();
        Bundle bundle = new Bundle();
        bundle.putString("type", new StringBuilder("Fail to setup drawing resource: ").append(e.getMessage()).toString());
        AnalyticsReporter.Companion.logEvent("ErrorMessage_onCreate", bundle);
        // The activity is closed because setup failed.
        owner.activity.finish();
    }

}
