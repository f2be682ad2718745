/*
 * RecyclerView scroll listener that keeps a calendar's current month and month button in step with
 * paging. During scrolling, the visible position updates the helper's currentMonth and the button
 * label. When scrolling stops, the button text is announced for accessibility.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class PageScrollListener extends RecyclerView.OnScrollListener {
    public final CalendarMode pageHelper;
    public final MaterialButton pageButton;
    public final MonthAdapter pageAdapter;

    public PageScrollListener(CalendarMode calendarMode, MonthAdapter monthAdapter, MaterialButton materialButton) {
        this.pageHelper = calendarMode;
        this.pageAdapter = monthAdapter;
        this.pageButton = materialButton;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.announceForAccessibility(pageButton.getText());
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int visibleMonth;
        // A negative dx (scrolling back) takes the first visible item, and anything else takes the
        // last one. For example, dx = -12 with items 3 and 4 visible picks 3, while dx = 12 picks
        // 4.
        if (dx < 0) {
            visibleMonth = pageHelper.getLayoutManager().findFirstVisibleItemPosition();
        } else {
            visibleMonth = pageHelper.getLayoutManager().findLastVisibleItemPosition();
        }

        // The position is used both to look up the adapter's month and as an offset from the
        // constraints' start month for the label.
        pageHelper.currentMonth = pageAdapter.getMonth(visibleMonth);
        pageButton.setText(pageAdapter.calendarConstraints.startMonth.offsetBy(visibleMonth).label);
    }
}
