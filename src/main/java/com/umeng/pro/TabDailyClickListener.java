package com.umeng.pro;

import android.view.View;

import com.norsalix.art.activity.PaintingTaskListActivity;

public final class TabDailyClickListener implements View.OnClickListener {
    public final PaintingTaskListActivity activity;

    /**
     * The int argument is neither stored nor used.
     */
    public TabDailyClickListener(PaintingTaskListActivity paintingTaskListActivity, int i) {
        this.activity = paintingTaskListActivity;
    }

    @Override
    public final void onClick(View view) {
        // Opens tab 4. The null and false are placeholders, and mask 6 tells the call to use
        // defaults for those two arguments.
        PaintingTaskListActivity.showTabWithDefaults$default(this.activity, 4, null, false, 6);
        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Tab_Daily_onClick", null, 2);
    }
}
