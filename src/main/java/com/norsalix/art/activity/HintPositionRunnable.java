package com.norsalix.art.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * 根据进度百分比计算 tvProgress 位置并显示。
 */
public final class HintPositionRunnable implements Runnable {

    private final IntRef counter;
    private final PaintingTaskActivity activity;

    public HintPositionRunnable(IntRef counter, PaintingTaskActivity activity) {
        this.counter = counter;
        this.activity = activity;
    }

    /**
     * counter.element is taken as a percentage. The label is centered over the middle of the filled part
     * and never moves into negative offset. Example: width 600, a 40, label width 80 gives
     * 600*40/100/2 - 40 = 80.
     */
    @Override
    public void run() {
        PaintingTaskActivity.getTvProgress(activity).setVisibility(View.VISIBLE);
        Resources resources = activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // In landscape the bar is treated as vertical, so the same offset moves the label up
        // instead of right. The label's size / 2 is integer division.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            PaintingTaskActivity.getTvProgress(activity).
                    setTranslationY(-Math.max(0.0f,
                            ((float) PaintingTaskActivity.getProgressBar(activity).getHeight()) * counter.element / 100 / 2 - PaintingTaskActivity.getTvProgress(activity).getHeight() / 2));
            return;
        }
        PaintingTaskActivity.getTvProgress(activity).
                setTranslationX(Math.max(0.0f,
                        ((float) PaintingTaskActivity.getProgressBar(activity).getWidth()) * counter.element / 100 / 2 - PaintingTaskActivity.getTvProgress(activity).getWidth() / 2));
    }
}
