package com.umeng.pro;

import android.app.Activity;

/** The screen that a keep-painting card tap (PaintingTaskClickListener) starts the painting from. */
public final class ClickHost {
    public final Activity activity;

    public ClickHost(Activity activity) {
        this.activity = activity;
    }
}
