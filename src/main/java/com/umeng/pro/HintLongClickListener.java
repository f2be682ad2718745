package com.umeng.pro;

import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;

/**
 * A long press on the hint button opens the hint store, as the store button does; the store's
 * result (request 101) brings the hints back to the painting screen. Builds without in-app
 * purchases have no store, and the press is left to the system.
 */
public final class HintLongClickListener implements View.OnLongClickListener {
    public final PaintingTaskActivity activity;

    public HintLongClickListener(PaintingTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (AppBuildConfig.disableIAB) {
            return false;
        }
        AnalyticsReporter.logEvent("PaintingTaskActivity_Hint_onLongClick");
        activity.startActivityForResult(HintStoreBaseActivity.createStoreIntent(activity, true), 101);
        return true;
    }
}
