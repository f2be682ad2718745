/*
 * Supplies column headers for the days of the week, starting at the locale's first day and one
 * cell per weekday. getItem and getView turn a column position into a Calendar day-of-week value
 * with the same wrap-around. getView sets the single shared Calendar to that day, then reads both
 * the short visible label and the full name used in the accessibility description.
 */
package com.umeng.pro;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R$layout;
import com.google.android.material.R$string;

import java.util.Calendar;
import java.util.Locale;

public class DaysOfWeekAdapter extends BaseAdapter {
    /**
     * Style passed to getDisplayName: 4 is Calendar.NARROW_FORMAT, used from API 26; older
     * versions get 1, Calendar.SHORT.
     */
    public static final int dayFormatStyle = Build.VERSION.SDK_INT >= 26 ? 4 : 1;
    @NonNull
    public final Calendar calendar;
    public final int daysInWeek;
    public final int firstDayOfWeek;

    public DaysOfWeekAdapter() {
        Calendar createUtcCalendar = UtcDates.createUtcCalendar();
        this.calendar = createUtcCalendar;
        // Field 7 is Calendar.DAY_OF_WEEK, so this is the largest day value (7 for a Gregorian
        // calendar), and it fixes the column count.
        this.daysInWeek = createUtcCalendar.getMaximum(7);
        // Depends on the default locale, for example 1 for Sunday or 2 for Monday.
        this.firstDayOfWeek = createUtcCalendar.getFirstDayOfWeek();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.daysInWeek;
    }

    @Override // android.widget.Adapter
    @Nullable
    public Object getItem(int i) {
        // Positions past the last column have no item.
        if (i >= this.daysInWeek) {
            return null;
        }
        // Wraps past the last day: with firstDayOfWeek 2 and 7 days, position 6 gives 8, which
        // becomes 1 (Sunday).
        int i2 = this.firstDayOfWeek + i;
        int i3 = this.daysInWeek;
        return Integer.valueOf(i2 > i3 ? i2 - i3 : i2);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // Every item shares the id 0.
        return 0;
    }

    @Override // android.widget.Adapter
    @SuppressLint({"WrongConstant"})
    @Nullable
    public View getView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        // A recycled view is reused as is; otherwise the cell is inflated unattached, and the
        // parent adds it.
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        Calendar calendar2 = this.calendar;
        int i2 = this.firstDayOfWeek + i;
        int i3 = this.daysInWeek;
        if (i2 > i3) {
            i2 -= i3;
        }
        // Mutates the shared calendar, so both getDisplayName calls below read the day for this
        // position.
        calendar2.set(7, i2);
        textView.setText(this.calendar.getDisplayName(7, dayFormatStyle, Locale.getDefault()));
        // Style 2 is Calendar.LONG, so the spoken description uses the full day name even when the
        // visible label is narrow.
        textView.setContentDescription(String.format(viewGroup.getContext().getString(R$string.mtrl_picker_day_of_week_column_header), this.calendar.getDisplayName(7, 2, Locale.getDefault())));
        return textView;
    }
}
