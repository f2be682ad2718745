/*
 * RecyclerView adapter that lists the years of a calendar picker's allowed range, one TextView per
 * year, with position 0 at constraints.start.year. Binding shows the year, sets a spoken
 * description from a Material string template, picks a style from the picker's decorator, and
 * attaches a MonthClickListener for that year. getYearIndex maps a year back to its position.
 */
package com.umeng.pro;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R$layout;
import com.google.android.material.R$string;

import java.util.Calendar;
import java.util.Locale;

public class YearAdapter extends RecyclerView.Adapter {

    public static class YearViewHolder extends RecyclerView.ViewHolder {

        public final TextView yearText;

        public YearViewHolder(TextView textView) {
            super(textView);
            this.yearText = textView;
        }

    }

    public final CalendarMode<?> picker;

    public YearAdapter(CalendarMode<?> picker) {
        this.picker = picker;
    }

    /**
     * If the range starts at year Y, year Y + 3 gives index 3, and years before Y give negative
     * values.
     */
    public int getYearIndex(int year) {
        return year - this.picker.constraints.start.year;
    }

    @Override
    public int getItemCount() {
        return picker.constraints.yearCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        YearViewHolder viewHolder = (YearViewHolder) holder;
        int yearIndex = this.picker.constraints.start.year + position;
        String tpl = viewHolder.yearText.getContext().getString(R$string.mtrl_picker_navigate_to_year_description);
        // Formatting with the default locale renders the digits the user's locale expects.
        viewHolder.yearText.setText(String.format(Locale.getDefault(), "%d", yearIndex));
        viewHolder.yearText.setContentDescription(String.format(tpl, yearIndex));
        DayDecorator decorator = this.picker.dayDecorator;
        // The current year is read from this Calendar before the loop reuses it for each selected
        // timestamp, so the comparison must stay ahead of the loop.
        Calendar nowCal = UtcDateUtils.todayCalendar();
        ItemStyle baseStyle = nowCal.get(Calendar.YEAR) == yearIndex ? decorator.todayStyle : decorator.defaultStyle;
        // A selected day in this year overrides both the today style and the default style, so a
        // year that is current and also selected shows as selected.
        for (Long timeInMs : this.picker.dateSelector.getSelectedDays()) {
            nowCal.setTimeInMillis(timeInMs);
            if (nowCal.get(Calendar.YEAR) == yearIndex) {
                baseStyle = decorator.selectedStyle;
            }
        }
        baseStyle.applyTo(viewHolder.yearText);
        viewHolder.yearText.setOnClickListener(new MonthClickListener(this, yearIndex));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView yearView = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R$layout.mtrl_calendar_year, parent, false);
        return new YearViewHolder(yearView);
    }

}
