/*
 * Holds the main activity and, on a click, switches it to its daily tab before logging the
 * analytics event, so the event is sent only if showTab returns without throwing.
 */
package com.umeng.pro;

import android.view.View;

import com.norsalix.art.activity.PaintingTaskListActivity;

/** Daily tab: opens tab 2 and logs the tab switch. */
public final class DailyTabClickListener implements View.OnClickListener {
    public final PaintingTaskListActivity activity;

    public DailyTabClickListener(PaintingTaskListActivity activity, int dividerColor) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showTab(2, null, true);
        AnalyticsReporter.logEvent("Tab_Daily_onClick");
    }
}
