package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

/**
 * The daily detail screen's observer of its task list resource (written in DailyDetailActivity's
 * onCreate). It holds the screen, so the collect-state callback that finishes a list update can
 * reach the screen's adapter and list state.
 */
public abstract class DailyDetailActivity$TaskListCallback implements Observer<Object> {
    public final DailyDetailActivity this$0;

    public DailyDetailActivity$TaskListCallback(DailyDetailActivity activity) {
        this.this$0 = activity;
    }
}
