/*
 * Reacts to the Glide load of a finished painting image into the save view. On failure it opens
 * TaskFinishedActivity for the task with 0 and false, then finishes the painting activity. On
 * success it hides and recycles the task view and saves the task. Both callbacks return false, so
 * Glide still applies the resource or the error to its target itself.
 */
package com.norsalix.art.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.model.PaintingTask;

/**
 * 图片加载监听器
 */
public final class ImageLoadListener implements RequestListener<Drawable> {

    private final PaintingTask task;
    private final SectionRevealCallback callback;
    private final String taskId;

    public ImageLoadListener(PaintingTask task, SectionRevealCallback callback, String taskId) {
        this.task = task;
        this.callback = callback;
        this.taskId = taskId;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The source is read from the activity through PaintingTaskActivity.getFrom and passed on
        // to the finish screen together with the task id.
        callback.getActivity().startActivity(TaskFinishedActivity.Companion.newIntent(
                callback.getActivity(), taskId, PaintingTaskActivity.getFrom(callback.getActivity()), 0, false));
        callback.getActivity().finish();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        PaintingTaskActivity.getTaskView(callback.getActivity()).setVisibility(View.GONE);
        PaintingTaskActivity.getTaskView(callback.getActivity()).recycle();
        PaintingTaskActivity.saveTask(callback.getActivity(), task, taskId);
        return false;
    }
}
