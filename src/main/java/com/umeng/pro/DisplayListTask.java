package com.umeng.pro;

import com.norsalix.art.activity.DailyDetailActivity$TaskListCallback;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Shows a loaded daily detail list: reads the collected task ids, and DailyDetailCollectCallback
 * marks each brief and hands the list to the screen's adapter.
 */
public final class DisplayListTask implements Runnable {
    public final List<PaintingTaskBrief> briefs;
    public final DailyDetailActivity$TaskListCallback parent;
    public final BooleanRef handled;

    public DisplayListTask(List<PaintingTaskBrief> briefs, DailyDetailActivity$TaskListCallback parent, BooleanRef handled) {
        this.briefs = briefs;
        this.parent = parent;
        this.handled = handled;
    }

    @Override
    public void run() {
        // is_collect = 1 rows are the collected tasks.
        AppExecutors.INSTANCE.loadCollectedIdsAsync(1, new DailyDetailCollectCallback(briefs, parent, handled));
    }
}
