package com.umeng.pro;

import android.view.View;

import com.norsalix.art.activity.PaintingTaskListActivity;

/** Explorer (module) tab: opens tab 3 and logs the tab switch. */
public final class k81 implements View.OnClickListener {
    public final PaintingTaskListActivity activity;

    public k81(PaintingTaskListActivity activity, int dividerColor) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showTab(3, null, true);
        AnalyticsReporter.logEvent("Tab_Module_onClick");
    }
}
