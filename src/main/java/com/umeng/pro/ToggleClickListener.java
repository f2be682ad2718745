/*
 * Switches the calendar between year mode and day mode on each click; from any other mode a click
 * changes nothing.
 */
package com.umeng.pro;

import android.view.View;

/**
 * calender view mode
 */
public class ToggleClickListener implements View.OnClickListener {
    public final CalendarMode picker;

    public ToggleClickListener(CalendarMode calendarMode) {
        this.picker = calendarMode;
    }

    @Override
    public void onClick(View view) {
        // The mode is read once, so after the first branch switches to DAY the second branch
        // cannot switch it back.
        CalendarMode.Mode mode = picker.currentMode;
        if (mode == CalendarMode.Mode.YEAR) {
            picker.setMode(CalendarMode.Mode.DAY);
        } else if (mode == CalendarMode.Mode.DAY) {
            picker.setMode(CalendarMode.Mode.YEAR);
        }
    }
}
