package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

/**
 * The daily detail screen's observer of its task list resource (written in DailyDetailActivity's
 * onCreate). It holds the screen, so the collect-state callback that finishes a list update can
 * reach the screen's adapter and list state. (The compiled observer's own outer reference is named
 * this$0, so the field here has another name.)
 */
public abstract class DailyDetailActivity$TaskListCallback implements Observer<Object> {
    public final DailyDetailActivity activity;

    public DailyDetailActivity$TaskListCallback(DailyDetailActivity activity) {
        this.activity = activity;
    }
}
