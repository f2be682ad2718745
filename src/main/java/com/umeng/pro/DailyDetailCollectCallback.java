/*
 * Applies a loaded set of collected task ids to a list of task briefs, pushes the briefs into the
 * owning daily-detail activity's adapter and refreshes its list state; on error it only refreshes
 * the list state.
 */
package com.umeng.pro;

import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.DailyDetailActivity$TaskListCallback;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class DailyDetailCollectCallback implements AppExecutors.LoadCallback {
  /**
   * Briefs that are updated in place and then handed to the adapter.
   */
  public final List briefs;
  public final DailyDetailActivity$TaskListCallback parent;

  public DailyDetailCollectCallback(List briefs, DailyDetailActivity$TaskListCallback parent, BooleanRef ref) {
    this.briefs = briefs;
    this.parent = parent;
  }

  @Override
  public void onError(Throwable throwable) {
    Intrinsics.checkParameterIsNotNull(throwable, "error");
    DailyDetailActivity.refreshListState(this.parent.activity);
  }

  @Override
  public void onSuccess(Object data) {
    Set resultIds = (Set) data;
    Intrinsics.checkParameterIsNotNull(resultIds, "result");
    Iterator iterator = briefs.iterator();

    while (iterator.hasNext()) {
      PaintingTaskBrief it = (PaintingTaskBrief) iterator.next();
      // Every brief is rewritten, so a brief that is no longer in the set goes from 1 back to 0;
      // for example, ids {3} over briefs 3 and 5 give flags 1 and 0.
      if (resultIds.contains(it.getId())) {
        it.setCollect(1);
      } else {
        it.setCollect(0);
      }
    }
    PaintingTaskListAdapter taskAdapter = parent.activity.taskAdapter;
    // The activity's adapter must be set before this callback runs, or an uninitialized-property
    // exception is thrown.
    if (taskAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
      throw null;
    }
    taskAdapter.compactItems(briefs);
    DailyDetailActivity.refreshListState(this.parent.activity);
  }
}
