/*
 * Handles the boolean result of a section step reported through TaskDrawingFacility. On success it
 * plays the reveal on ivSectionReveal, marks the task as needing a save, redraws, and refreshes
 * the group list, scroll position and progress; if the task's status is then Done, it runs the
 * completion path. On failure it resets the reveal. The completion path records the task as done
 * off the main thread, resets the zoom by clicking ivResetScale, loads the finished image or
 * delays its save, and may vibrate.
 */
package com.norsalix.art.activity;

import android.graphics.PointF;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.view.PaintingRevealImageView;
import com.umeng.pro.MiscPrefs;
import com.umeng.pro.RevealRadiusUpdateListener;
import com.umeng.pro.TaskBriefDoneEmitter;
import com.umeng.pro.TaskBriefDoneObserver;
import com.umeng.pro.UiUtils;
import com.umeng.pro.TaskDrawingFacility;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 区域显示/重置回调
 */
public final class SectionRevealCallback implements TaskDrawingFacility.BooleanCallback {

    private final PaintingTaskActivity activity;

    public SectionRevealCallback(PaintingTaskActivity activity) {
        this.activity = activity;
    }

    public PaintingTaskActivity getActivity() {
        return activity;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            revealSectionImage();

            activity.needSave = true;
            activity.taskView.invalidate();

            PaintingTaskActivity.submitGroupList(activity);

            PaintingTaskActivity.scrollToActivatedGroup(activity);

            activity.updateProgress();

            PaintingTask task = activity.paintingTask;
            ExecuteStatus status = task != null ? task.getExecuteStatus() : null;
            if (status == ExecuteStatus.Done) {
                PaintingTask currentTask = activity.paintingTask;
                // A missing task or a missing id ends the completion path here, after the redraw,
                // group list, scroll and progress updates have already run.
                if (currentTask == null) return;
                String taskId = currentTask.getId();
                if (taskId == null) return;

                // Set before the click below, so anything the reset click reads from
                // shouldShowAdOnReset already holds the current shouldShowAd value.
                activity.shouldShowAdOnReset = activity.shouldShowAd;
                activity.ivResetScale.performClick();

                // 异步将任务状态设为完成
                Single.create(new TaskBriefDoneEmitter(taskId, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaskBriefDoneObserver(null));

                // Read again after the async status update is set up; if paintingTask is null by
                // now, completion handling is skipped but the vibration check still runs.
                PaintingTask finishedTask = activity.paintingTask;
                if (finishedTask != null) {
                    handleTaskCompletion(activity, finishedTask, taskId);
                }

                // Vibration is opt-in: an unset prefFinishedVibration reads as false.
                if (MiscPrefs.INSTANCE.getBoolean(activity, "prefFinishedVibration", false)) {
                    UiUtils.vibrateShort(activity);
                }
            } else if (activity.hintRewardShown) {
            }
        } else {
            PaintingTaskActivity.getIvSectionReveal(activity).resetReveal();
        }
    }

    /**
     * 触发区域显示效果：从显示中心向外展开，半径为中心到视图最远角的距离
     */
    private void revealSectionImage() {
        if (!activity.hintRewardShown) {
            PaintingRevealImageView view = activity.ivSectionReveal;
            // Without a bitmap no animation starts and the reveal is not reset either.
            if (view.bitmap != null) {
                PointF center = view.touchPoint;
                // Worked example in view coordinates: left 0, right 400, top 0, bottom 300, touch
                // at (100, 100) gives maxX 300, maxY 200 and a radius of about 360.6.
                float maxX = Math.max(center.x - view.getLeft(), view.getRight() - center.x);
                float maxY = Math.max(center.y - view.getTop(), view.getBottom() - center.y);
                float radius = (float) Math.sqrt((float) Math.pow(maxX, 2.0) + (float) Math.pow(maxY, 2.0));
                view.revealAnimator.setFloatValues(0.0f, radius);
                view.revealAnimator.addUpdateListener(new RevealRadiusUpdateListener(view));
                // The duration is half the radius in milliseconds, clamped to 100..300: the
                // example radius of 360.6 gives 180 ms, a radius of 100 gives 100 ms, and anything
                // above 600 gives 300 ms.
                view.revealAnimator.setDuration(Math.max(Math.min((long) (radius / 2), 300L), 100L));
                view.revealAnimator.start();
            }
        } else {
            activity.ivSectionReveal.resetReveal();
        }
    }

    /**
     * 处理任务完成后的逻辑（设置完成状态、加载完成图）
     */
    private void handleTaskCompletion(PaintingTaskActivity act, PaintingTask task, String taskId) {
        act.oneTimeDone = true;
        act.finishing = true;

        // Type 0 shows ivSave and loads the finished image from its path with memory and disk
        // caching off, then saves once ImageLoadListener reports back. Any other type saves after
        // 500 ms without loading the image.
        if (act.getTaskType(taskId) == 0) {
            PaintingTaskActivity.getIvSave(act).setVisibility(View.VISIBLE);

            String finishedImagePath = PaintingTask.Companion.getFinishedImagePath(act, taskId);
            Glide.with(act.getApplicationContext())
                    .load(finishedImagePath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .addListener(new ImageLoadListener(task, this, taskId))
                    .into(PaintingTaskActivity.getIvSave(act));
        } else {
            act.handler.postDelayed(new DelayedRevealRunnable(task, this, taskId), 500L);
        }

        // Set right after the load or the delayed save has been scheduled; TaskSaveCallback clears
        // it when it completes.
        act.isSaving = true;

        act.markEnterAdShown(task.getId());
    }
}
