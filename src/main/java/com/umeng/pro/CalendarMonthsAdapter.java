/*
 * RecyclerView adapter that shows one page per month index, each with a title and a
 * MaterialCalendarGridView. Position i maps to a Month through calendarConstraints.a.b(i), and
 * getPositionForMonth maps back through a.b(month). onCreateViewHolder sizes pages and shows
 * titles only in fullscreen; onBindViewHolder reuses or replaces the grid's MonthGridAdapter and
 * routes clicks through MonthItemClickListener.
 */
package com.umeng.pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R$dimen;
import com.google.android.material.R$id;
import com.google.android.material.R$layout;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.datepicker.Month;

public class CalendarMonthsAdapter extends RecyclerView.Adapter {
    public final int itemHeight;
    public final CalendarMode.DayClickListener dayClickListener;
    @NonNull
    public final CalendarConstraints calendarConstraints;
    public final DateSelector<?> dateSelector;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final MaterialCalendarGridView monthGrid;
        public final TextView monthTitle;

        public ViewHolder(@NonNull LinearLayout linearLayout, boolean z) {
            super(linearLayout);
            TextView textView = (TextView) linearLayout.findViewById(R$id.month_title);
            this.monthTitle = textView;
            ViewCompat.setAccessibilityHeading(textView, true);
            this.monthGrid = (MaterialCalendarGridView) linearLayout.findViewById(R$id.month_grid);
            if (!z) {
                // 8 is View.GONE, so outside fullscreen the title takes no space.
                textView.setVisibility(8);
            }
        }
    }

    public CalendarMonthsAdapter(@NonNull Context context, DateSelector<?> dateSelector, @NonNull CalendarConstraints calendarConstraints, CalendarMode.DayClickListener dayClickListener) {
        Month month = calendarConstraints.a;
        Month month2 = calendarConstraints.b;
        Month month3 = calendarConstraints.c;
        // Construction rejects constraints unless a ≤ c ≤ b by Month.compareTo, each violation
        // with its own message.
        if (month.compareTo(month3) > 0) {
            throw new IllegalArgumentException("firstPage cannot be after currentPage");
        }
        if (month3.compareTo(month2) > 0) {
            throw new IllegalArgumentException("currentPage cannot be after lastPage");
        }
        // Height is daysInWeek times the day width, plus the day-height dimension only in
        // fullscreen; e.g. with daysInWeek 7, width 48 px and dimension 40 px: 7 × 48 + 40 = 376
        // px.
        this.itemHeight = (MonthGridAdapter.daysInWeek * CalendarMode.getDayWidth(context)) + (CalendarUtils.isFullscreen(context) ? context.getResources().getDimensionPixelSize(R$dimen.mtrl_calendar_day_height) : 0);
        this.calendarConstraints = calendarConstraints;
        this.dateSelector = dateSelector;
        this.dayClickListener = dayClickListener;
        setHasStableIds(true);
    }

    @NonNull
    public final Month getMonth(int i) {
        return this.calendarConstraints.a.b(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.calendarConstraints.f;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // Uses the millisecond time of the same month onBindViewHolder shows at position i.
        return this.calendarConstraints.a.b(i).a.getTimeInMillis();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        Month b = this.calendarConstraints.a.b(i);
        viewHolder2.monthTitle.setText(b.b);
        // findViewById also matches the view it is called on, so this lookup returns monthGrid
        // itself when its id is month_grid.
        MaterialCalendarGridView view = (MaterialCalendarGridView) viewHolder2.monthGrid.findViewById(R$id.month_grid);
        // A grid that already shows month b keeps its adapter and only refreshes its cells;
        // otherwise a new adapter is built.
        if (view.getAdapter() == null || !b.equals(view.getAdapter().month)) {
            MonthGridAdapter monthGridAdapter = new MonthGridAdapter(b, this.dateSelector, this.calendarConstraints);
            // Column count is taken from the month's e field and set before the adapter is
            // attached.
            view.setNumColumns(b.e);
            view.setAdapter(monthGridAdapter);
        } else {
            view.getAdapter().notifyDataSetChanged();
        }
        // A new listener is set on every bind, holding this adapter and this grid.
        view.setOnItemClickListener(new MonthItemClickListener(this, view));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.mtrl_calendar_month_labeled, viewGroup, false);
        if (CalendarUtils.isFullscreen(viewGroup.getContext())) {
            // -1 is MATCH_PARENT: full-width pages with the precomputed itemHeight; outside
            // fullscreen the inflated layout params are kept.
            linearLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, this.itemHeight));
            return new ViewHolder(linearLayout, true);
        }
        return new ViewHolder(linearLayout, false);
    }

    public final int getPositionForMonth(@NonNull Month month) {
        return this.calendarConstraints.a.b(month);
    }
}
