/*
 * Click listener that scrolls the calendar to the month one position before the last visible item.
 */
package com.umeng.pro;

import android.view.View;

public class ScrollToNextClickListener implements View.OnClickListener {

    public final CalendarMode adapter;
    public final MonthAdapter source;

    public ScrollToNextClickListener(CalendarMode adapter, MonthAdapter source) {
        this.adapter = adapter;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        int position = adapter.getLayoutManager().findLastVisibleItemPosition() - 1;
        // Nothing happens when the position is negative; for example, a last visible position of 0
        // gives -1.
        if (position >= 0) {
            adapter.scrollToMonth(source.getMonth(position));
        }
    }
}
