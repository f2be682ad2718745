/*
 * Click listener that shows tab 4 of a painting task list activity with no arguments, then logs a
 * Tab_Daily_onClick analytics event.
 */
package com.umeng.pro;

import android.view.View;

import com.norsalix.art.activity.PaintingTaskListActivity;

public final class TabDailyClickListener implements View.OnClickListener {
    public final PaintingTaskListActivity activity;

    public TabDailyClickListener(PaintingTaskListActivity paintingTaskListActivity, int i) {
        this.activity = paintingTaskListActivity;
    }

    @Override
    public final void onClick(View view) {
        // Opens tab 4 with no arguments, logging the tab switch.
        this.activity.showTab(4, null, true);
        // The event is logged only after showTab returns.
        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Tab_Daily_onClick", null, 2);
    }
}
