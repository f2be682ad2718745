/*
 * Observer that stores each non-null brief on the finished-task activity and shows the watermark
 * view unless the activity's task type is 1.
 */
package com.umeng.pro;

import android.view.View;
import androidx.lifecycle.Observer;

import com.norsalix.art.activity.TaskFinishedActivity;
import com.norsalix.art.model.PaintingTaskBrief;

public final class BriefObserver implements Observer {
   public final TaskFinishedActivity activity;

   public BriefObserver(TaskFinishedActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object o) {
      PaintingTaskBrief brief = (PaintingTaskBrief) o;
      // Null emissions are ignored, so the previous brief stays in place.
      if (brief != null) {
         this.activity.taskBrief = brief;
         TaskFinishedActivity.getWaterMarkView(this.activity).setVisibility(this.activity.taskType == 1 ? View.GONE : View.VISIBLE);
      }

   }
}
