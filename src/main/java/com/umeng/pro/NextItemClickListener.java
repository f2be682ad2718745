/*
 * Moves a calendar forward one month on click, taking the first visible list position plus one and
 * asking the adapter which month sits there.
 */
package com.umeng.pro;

import android.view.View;

public class NextItemClickListener implements View.OnClickListener {

    public final CalendarMode controller;
    public final MonthAdapter itemSource;

    public NextItemClickListener(CalendarMode controller, MonthAdapter itemSource) {
        this.controller = controller;
        this.itemSource = itemSource;
    }

    @Override
    public void onClick(View v) {
        int firstVisibleItem = controller.getLayoutManager().findFirstVisibleItemPosition();
        int nextItem = firstVisibleItem + 1;
        // Does nothing at the last item, since there is no next month to show.
        if (nextItem < controller.recyclerView.getAdapter().getItemCount()) {
            controller.setCurrentMonth(itemSource.getMonth(nextItem));
        }
    }
}
