/*
 * Handles clicks on tab 1 of the task list screen. Tapping while that tab is already shown scrolls
 * its list fragment to the top. Otherwise the click switches to the tab and logs an analytics
 * event.
 */
package com.umeng.pro;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.PaintingTaskListActivity;

public final class TaskListTabClickListener implements View.OnClickListener {

    public final PaintingTaskListActivity activity;

    public TaskListTabClickListener(PaintingTaskListActivity activity, int index) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.currentTab == 1) {
            Fragment currentFragment = activity.currentFragment;
            // If the current fragment is not a LocalTaskListContainerFragment, a repeat tap does
            // nothing.
            LocalTaskListContainerFragment fragment = currentFragment instanceof LocalTaskListContainerFragment
                    ? (LocalTaskListContainerFragment) currentFragment : null;
            if (fragment != null) {
                fragment.scrollToTop();
            }
            return;
        }
        activity.showTab(1, null, true);
        AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Tab_MyWorks_onClick", null, 2);
    }
}
