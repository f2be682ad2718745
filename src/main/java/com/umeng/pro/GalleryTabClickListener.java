/*
 * Handles taps on the gallery tab. If the gallery tab (index 0) is already showing, the tap
 * scrolls its list to the top. Otherwise it switches to that tab and logs an analytics event.
 */
package com.umeng.pro;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.PaintingTaskListActivity;

public final class GalleryTabClickListener implements View.OnClickListener {
    public final PaintingTaskListActivity activity;

    @Override
    public final void onClick(View view) {
        PaintingTaskListActivity paintingTaskListActivity = this.activity;
        if (paintingTaskListActivity.currentTab == 0) {
            Fragment fragment = paintingTaskListActivity.currentFragment;
            // A current fragment of any other type is treated as absent, so the cast below cannot
            // fail and nothing scrolls.
            if (!(fragment instanceof PaintingTaskListContainerFragment)) {
                fragment = null;
            }
            PaintingTaskListContainerFragment paintingTaskListContainerFragment = (PaintingTaskListContainerFragment) fragment;
            if (paintingTaskListContainerFragment != null) {
                paintingTaskListContainerFragment.scrollToTop();
            }
        } else {
            // Switching tabs is logged, but re-tapping the active tab is not.
            paintingTaskListActivity.showTab(0, null, true);
            // Static helper reached through the companion type
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Tab_Gallery_onClick", null, 2);
        }
    }

    public GalleryTabClickListener(PaintingTaskListActivity activity, int i) {
        this.activity = activity;
    }
}
