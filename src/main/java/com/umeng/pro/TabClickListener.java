/*
 * Runs one of seven click actions chosen by kind. Kinds 0 to 4 cast target to
 * LocalTaskListContainerFragment. Kind 0 scrolls the achievement strip toward its end, kind 1
 * scrolls the current page to the top and logs a click, and kinds 2 to 4 act as the tabs for pages
 * 0 to 2. Kinds 5 and 6 cast target to FragmentActivity and start SettingsActivity for a result.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.SettingsActivity;

public final class TabClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Holds either the container fragment or its activity, depending on kind. A mismatched type
     * fails with ClassCastException in onClick.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int size;
                AchievementAdapter achievementAdapter = ((LocalTaskListContainerFragment) target).achievementAdapter;
                if (achievementAdapter != null) {
                    size = achievementAdapter.getItemCount();
                } else {
                    // -1 marks a missing adapter, so no scroll happens; an empty adapter gives 0
                    // and scrolls to the start.
                    size = -1;
                }
                if (size >= 0) {
                    RecyclerView recyclerView = ((LocalTaskListContainerFragment) target).rvPaintings;
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(size);
                    }
                }
                return;
            }
            case 1: {
                ((LocalTaskListContainerFragment) target).scrollToTop();
                int currentItem = LocalTaskListContainerFragment.getPager((LocalTaskListContainerFragment) target).getCurrentItem();
                // For example, index 0 gives "in progress", 1 gives "achieve" and any other index
                // gives "collect". The label is sent through logFirebaseEvent in a fresh Bundle.
                String sourceRecord = currentItem != 0 ? currentItem != 1 ? "collect" : "achieve" : "in progress";
                AnalyticsReporter.Companion companion = AnalyticsReporter.Companion;
                Bundle bundle = new Bundle();
                bundle.putString("page", sourceRecord);
                companion.logFirebaseEvent("ScrollToTop_Button_onClick", bundle);
                return;
            }
            case 2:
                // Tapping the tab of the page already shown scrolls that page to the top.
                // Otherwise the pager moves to the page with animation, which fires the
                // container's page change listener.
                if (LocalTaskListContainerFragment.getPager((LocalTaskListContainerFragment) target).getCurrentItem() == 0) {
                    ((LocalTaskListContainerFragment) target).scrollToTop();
                } else {
                    LocalTaskListContainerFragment.getPager((LocalTaskListContainerFragment) target).setCurrentItem(0, true);
                }
                return;
            case 3:
                if (LocalTaskListContainerFragment.getPager((LocalTaskListContainerFragment) target).getCurrentItem() == 1) {
                    ((LocalTaskListContainerFragment) target).scrollToTop();
                } else {
                    LocalTaskListContainerFragment.getPager((LocalTaskListContainerFragment) target).setCurrentItem(1, true);
                }
                return;
            case 4:
                if (LocalTaskListContainerFragment.getPager((LocalTaskListContainerFragment) target).getCurrentItem() == 2) {
                    ((LocalTaskListContainerFragment) target).scrollToTop();
                } else {
                    LocalTaskListContainerFragment.getPager((LocalTaskListContainerFragment) target).setCurrentItem(2, true);
                }
                return;
            case 5: {
                FragmentActivity fragmentActivity = (FragmentActivity) target;
                // Started from the activity, so the result for request code 113 returns to the
                // activity's onActivityResult, not the fragment's.
                fragmentActivity.startActivityForResult(SettingsActivity.createIntent(fragmentActivity), 113);
                return;
            }
            case 6: {
                FragmentActivity fragmentActivity2 = (FragmentActivity) target;
                fragmentActivity2.startActivityForResult(SettingsActivity.createIntent(fragmentActivity2), 113);
                return;
            }
            default:
                // Any kind outside 0–6 throws NullPointerException.
                throw null;
        }
    }

    public TabClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
