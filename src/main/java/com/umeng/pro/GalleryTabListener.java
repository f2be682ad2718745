/*
 * Reacts to tab selection in the painting task list container. It logs a gallery category event
 * with the selected page's category and the source that opened the gallery. It then restyles every
 * tab so that only the selected one has a larger title and a visible icon. The selected index is
 * read from the host fragment's TabLayout. The source comes from static one-shot flags on the
 * fragment class, which are cleared as they are reported. Reselecting a tab scrolls the fragment
 * back to the top.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public final class GalleryTabListener implements TabLayout.OnTabSelectedListener {
    public final GalleryFragmentRef host;

    public GalleryTabListener(PaintingTaskListContainerFragment fragment) {
        this.host = new GalleryFragmentRef(fragment);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Reads the position from the fragment's TabLayout instead of from the tab argument.
        int selectedPosition = PaintingTaskListContainerFragment.getTabLayout(this.host.fragment).getSelectedTabPosition();
        FragmentActivity activity = this.host.fragment.getActivity();
        // Without an activity the method returns before logging or restyling, so the tab styles
        // stay as they were.
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // A position outside the page list leaves the bundle without a category key. Otherwise the
        // category value is the first element of that page's pair.
        if (selectedPosition >= 0 && selectedPosition < PaintingTaskListContainerFragment.getTaskListPageList(this.host.fragment).size()) {
            Pair<String, String> categoryItem = (Pair<String, String>) CollectionsKt.getOrNull(PaintingTaskListContainerFragment.getTaskListPageList(this.host.fragment), selectedPosition);
            bundle.putString("category", categoryItem != null ? categoryItem.getFirst() : null);
        }
        // One-shot flags telling where the gallery was opened from; each is cleared once reported
        if (PaintingTaskListContainerFragment.pendingHonorSource) {
            PaintingTaskListContainerFragment.pendingHonorSource = false;
            bundle.putString("from", "honor");
        } else if (PaintingTaskListContainerFragment.pendingPushSource) {
            PaintingTaskListContainerFragment.pendingPushSource = false;
            bundle.putString("from", "push");
        } else if (PaintingTaskListContainerFragment.pendingMyWorkSource) {
            PaintingTaskListContainerFragment.pendingMyWorkSource = false;
            bundle.putString("from", "mywork");
        } else {
            // Reached only when no flag is set. If several flags were set, only the first in
            // honor, push, mywork order was reported and cleared, and the others stay set for
            // later selections.
            bundle.putString("from", "open");
        }
        AnalyticsReporter.Companion.logEvent("Gallery_Category_show", bundle);
        // Enlarge the selected tab's title and show its icon; reset the other tabs
        int tabCount = PaintingTaskListContainerFragment.getTabLayout(this.host.fragment).getTabCount();
        // This check always holds because a tab count is never negative. The loop runs index from
        // 0 through tabCount inclusive. With 3 tabs and position 1, tabs 0 and 2 get 16 and GONE,
        // and tab 1 gets 18 and VISIBLE. At index 3, getTabAt returns null, so nothing changes
        // before the return.
        if (tabCount >= 0) {
            int index = 0;
            while (true) {
                if (selectedPosition == index) {
                    TabLayout.Tab titleTab = PaintingTaskListContainerFragment.getTabLayout(this.host.fragment).getTabAt(index);
                    View titleView = titleTab != null ? titleTab.getCustomView() : null;
                    if (titleView != null) {
                        TextView tabTitle = titleView.findViewById(android.R.id.text1);
                        if (tabTitle != null) {
                            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the selected title is 18dp
                            // against 16dp for the other tabs.
                            tabTitle.setTextSize(1, 18.0f);
                        }
                    }
                    TabLayout.Tab iconTab = PaintingTaskListContainerFragment.getTabLayout(this.host.fragment).getTabAt(index);
                    View view = iconTab != null ? iconTab.getCustomView() : null;
                    if (view != null) {
                        ImageView tabIcon = view.findViewById(android.R.id.icon);
                        if (tabIcon != null) {
                            // The selected tab's icon is VISIBLE; the other tabs' icons are GONE.
                            tabIcon.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    TabLayout.Tab titleTab2 = PaintingTaskListContainerFragment.getTabLayout(this.host.fragment).getTabAt(index);
                    View titleView2 = titleTab2 != null ? titleTab2.getCustomView() : null;
                    if (titleView2 != null) {
                        TextView tabTitle2 = titleView2.findViewById(android.R.id.text1);
                        if (tabTitle2 != null) {
                            tabTitle2.setTextSize(1, 16.0f);
                        }
                    }
                    TabLayout.Tab iconTab2 = PaintingTaskListContainerFragment.getTabLayout(this.host.fragment).getTabAt(index);
                    View view2 = iconTab2 != null ? iconTab2.getCustomView() : null;
                    if (view2 != null) {
                        ImageView tabIcon2 = view2.findViewById(android.R.id.icon);
                        if (tabIcon2 != null) {
                            tabIcon2.setVisibility(View.GONE);
                        }
                    }
                }
                if (index == tabCount) {
                    return;
                } else {
                    index++;
                }
            }
        }
    }

    /**
     * Left empty because onTabSelected already resets every unselected tab itself.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Reselection only scrolls the host fragment back to the top.
        this.host.fragment.scrollToTop();
    }
}
