/*
 * LiveData observer that stores each non-null Boolean into the activity's hintFree flag and, while
 * the activity's rewarded flag is false, asks it to update the hint reward count; null values
 * change nothing.
 */
package com.umeng.pro;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.PaintingTaskActivity;

public final class HintFreeObserver<T> implements Observer {
    public HintFreeObserver(PaintingTaskActivity activity) {
        this.activity = activity;
    }

    public final PaintingTaskActivity activity;

    @Override
    public void onChanged(Object value) {
        Boolean hintFree = (Boolean) value;
        if (hintFree != null) {
            PaintingTaskActivity activity = this.activity;
            activity.hintFree = hintFree;
            if (!this.activity.rewarded) {
                this.activity.updateHintRewardCount();
            }
        }
    }
}
