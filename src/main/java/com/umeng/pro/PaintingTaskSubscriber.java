/*
 * Logs one analytics event once the finished screen learns whether this painting is the user's
 * first; the event carries the card name, the opening source and that flag.
 */
package com.umeng.pro;

import android.os.Bundle;

import com.norsalix.art.activity.TaskFinishedActivity;
import com.norsalix.art.activity.TaskFinishedActivity$TaskCallback;
import com.norsalix.art.model.PaintingTask;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

/**
 * 记录完成页面的打开日志, 包括是否是第一张作品.
 */
public final class PaintingTaskSubscriber implements SingleObserver {
  public final TaskFinishedActivity$TaskCallback host;
  public final PaintingTask task;

  public PaintingTaskSubscriber(TaskFinishedActivity$TaskCallback hostInfo, PaintingTask paintingTask) {
    this.host = hostInfo;
    this.task = paintingTask;
  }

  /** The finished screen's open log: the card is the task, from is where the screen was opened. */
  public PaintingTaskSubscriber(TaskFinishedActivity activity, PaintingTask paintingTask) {
    // The "from" extra of the activity's launch intent is read once here; if it is absent, null is
    // stored.
    this(new TaskFinishedActivity$TaskCallback(activity, paintingTask.getId(), activity.getIntent().getStringExtra("from")), paintingTask);
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    Intrinsics.checkParameterIsNotNull(disposable, "d");
  }

  @Override
  public void onError(Throwable error) {
    Intrinsics.checkParameterIsNotNull(error, "e");
  }

  @Override
  public void onSuccess(Object obj) {
    // A null or non-Boolean result throws here, before anything is logged.
    boolean isFirst = ((Boolean) obj).booleanValue();

    AnalyticsReporter.Companion companion = AnalyticsReporter.Companion;
    // The event name is the page name plus "_onCreate", for example "finish_onCreate" for a page
    // named "finish".
    String analyticsPageName = TaskFinishedActivity.getAnalyticsPageName(host.activity) + "_onCreate";
    Bundle logEvent = new Bundle();
    logEvent.putString("cardName", host.cardName + "_" + AnalyticsReporter.source);
    logEvent.putString("from", host.from);
    logEvent.putBoolean("firstpic", isFirst);
    // A null task throws here, after the bundle is built but before the event is sent.
    Intrinsics.checkParameterIsNotNull(task, "task");
    companion.logEvent(analyticsPageName, logEvent);
  }

}
