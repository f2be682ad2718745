/*
 * Click handler that toggles the finished-task preview. While it plays, a click stops it and, when
 * the preview ImageView exists, posts showPreviewBitmap with the finished image path derived from
 * imagePath; otherwise a click renders previewBuilder if set, resets previewIndex to 0 and
 * restarts the animation for the activity's task.
 */
package com.umeng.pro;

import android.view.View;
import android.widget.ImageView;

import com.norsalix.art.activity.TaskFinishedActivity;
import com.norsalix.art.model.PaintingTask;
import kotlin.jvm.internal.Intrinsics;

public final class TaskFinishedClickListener implements View.OnClickListener {
    public final TaskFinishedActivity activity;

    public final String imagePath;

    public TaskFinishedClickListener(TaskFinishedActivity activity, String imagePath) {
        super();
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public final void onClick(View v) {
        if (activity.previewPlaying) {
            activity.stopPreviewAnimation();
            // The path is resolved before posting, so the runnable only draws it.
            String path = PaintingTask.Companion.getFinishedImagePath(activity, imagePath);
            ImageView iv = activity.ivPreviewAnimation;
            if (iv != null) {
                if (iv != null) {
                    // post defers drawing to the view's message queue, after this click handler
                    // returns.
                    iv.post(new Runnable() {
                        @Override
                        public final void run() {
                            TaskFinishedActivity.showPreviewBitmap(TaskFinishedClickListener.this.activity, path);
                        }
                    });
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivPreviewAnimation");
                throw null;
            }
            return;
        }
        BitmapLoader pr = activity.previewBuilder;
        if (pr != null) {
            pr.render(activity);
        }
        activity.previewIndex = 0;
        activity.startPreviewAnimation(activity.task);
    }
}
