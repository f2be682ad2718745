/*
 * Save callback for the painting screen. Whatever the success flag, it clears the saving state,
 * hides loading and opens the finished-task screen, then counts one finish for the task in the
 * analytics report. Task type 0 in portrait opens that screen with a shared-element transition and
 * sets finishOnStop instead of finishing. Landscape, an exception while opening, and other task
 * types all start the screen plainly and finish the painting activity at once.
 */
package com.umeng.pro;

import android.app.ActivityOptions;
import android.content.res.Resources;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.TaskFinishedActivity;
import com.norsalix.art.model.ReportEventItem;
import kotlin.jvm.internal.Intrinsics;

public final class TaskFinishCallback implements AppState.SaveCallback {
   public final PaintingTaskActivity activity;
   public final String taskId;

   public TaskFinishCallback(PaintingTaskActivity activity, String taskId) {
      this.activity = activity;
      this.taskId = taskId;
   }

   @Override
   public void onComplete(boolean success) {
      this.activity.isSaving = false;
      this.activity.hideLoading();
      this.activity.keepAdCache = true;
      if (this.activity.getTaskType(this.taskId) == 0) {
         this.activity.finishOnStop = true;

         try {
            Resources resources = this.activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "");
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, and no transition is used
            // there.
            if (resources.getConfiguration().orientation == 2) {
               this.activity.startActivity(TaskFinishedActivity.Companion.newIntent(this.activity, this.taskId, PaintingTaskActivity.getFrom(this.activity), 0, false));
               this.activity.finish();
            } else {
               // The transition pairs the save icon with the shared name finish_trans, and the
               // intent passes true as its last argument.
               ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this.activity, PaintingTaskActivity.getIvSave(this.activity), "finish_trans");
               this.activity.startActivity(TaskFinishedActivity.Companion.newIntent(this.activity, this.taskId, PaintingTaskActivity.getFrom(this.activity), 0, true), options.toBundle());
            }
         } catch (Exception e) {
            // If building or starting the animated transition throws, the screen is started
            // plainly and the painting activity finishes.
            this.activity.startActivity(TaskFinishedActivity.Companion.newIntent(this.activity, this.taskId, PaintingTaskActivity.getFrom(this.activity), 0, false));
            this.activity.finish();
         }
      } else {
         this.activity.startActivity(TaskFinishedActivity.Companion.newIntent(this.activity, this.taskId, PaintingTaskActivity.getFrom(this.activity), 1, false));
         this.activity.finish();
      }

      String taskId = this.taskId;
      Intrinsics.checkNotNullParameter(taskId, "taskId");
      // A task's first finish creates an item whose fourth count is 1, and later finishes
      // increment the existing finish count.
      ReportEventItem item = (ReportEventItem)AnalyticsReporter.eventReport.getEvents().get(taskId);
      if (item != null) {
         item.setFinish(item.getFinish() + 1);
      } else {
         AnalyticsReporter.eventReport.getEvents().put(taskId, new ReportEventItem(0, 0, 0, 1, 0));
      }

   }
}
