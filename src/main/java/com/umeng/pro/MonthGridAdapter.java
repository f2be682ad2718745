/*
 * Adapter for a one-month calendar grid. Positions below getLeadingDays() are hidden padding and
 * later positions map to day numbers. getView reuses or inflates a day TextView, labels it with
 * the number and a locale date description, then styles it through a lazily created DayDecorator
 * based on the constraints, the selector's values and today's date.
 */
package com.umeng.pro;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R$layout;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.Month;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class MonthGridAdapter extends BaseAdapter {

  public final Month month;

  public final CalendarConstraints constraints;

  public final DateSelector<?> selector;

  /**
   * Created on the first getView from the parent's context, then reused for every later cell.
   */
  @Nullable public DayDecorator dayDecorator;

  /**
   * Computed once at class load from a UTC calendar's maximum WEEK_OF_MONTH.
   */
  public static final int maxWeeksInMonth = UtcDateUtils.createUtcCalendar().getMaximum(Calendar.WEEK_OF_MONTH);

  public MonthGridAdapter(Month month, DateSelector<?> dateSelector, CalendarConstraints constraints) {
    this.month = month;
    this.selector = dateSelector;
    this.constraints = constraints;
  }

  @Override
  public int getCount() {
    // With getLeadingDays() 3 and month.f 30 the grid has 33 positions.
    return month.f + getLeadingDays();
  }

  public int getLeadingDays() {
    return month.d();
  }

  public int getLastVisibleIndex() {
    return getLeadingDays() + month.f - 1;
  }

  @Override
  @Nullable
  public Long getItem(int position) {
    // Positions outside the range from the leading days to getLastVisibleIndex() give null. With 3
    // leading days and month.f 30, position 2 gives null and position 3 passes 1 to month.a.
    if (position < month.d() || position > getLastVisibleIndex()) {
      return null;
    }
    return month.a(position - month.d() + 1);
  }

  @Override
  public long getItemId(int position) {
    // Integer division, so each run of month.e consecutive positions shares one id.
    return position / month.e;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public @NonNull View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    Context context = parent.getContext();
    if (dayDecorator == null) {
      dayDecorator = new DayDecorator(context);
    }
    final TextView tv = (TextView) ((convertView != null) ? convertView :
        LayoutInflater.from(parent.getContext()).inflate(R$layout.mtrl_calendar_day,
            parent,
            false));

    int day = position - getLeadingDays();

    if (day < 0 || day >= month.f) {
      // This position represents a day on the layout before or after the calendar grid.
      tv.setVisibility(View.GONE);
      tv.setEnabled(false);
    } else {
      int dayNumber = day + 1;
      tv.setTag(month);
      tv.setText(String.valueOf(dayNumber));

      final long date = month.a(dayNumber);
      // When month.d equals Month.e().d, the "MMMEd" skeleton, which has no year, is used;
      // otherwise "yMMMEd" adds the year. Below API N both branches use the full UTC date format
      // instead.
      if (month.d == Month.e().d) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          locale = Locale.getDefault();
          tv.setContentDescription(UtcDateUtils.getIcuSkeletonFormat("MMMEd", locale).format(new Date(date)));
        } else {
          locale = Locale.getDefault();
          tv.setContentDescription(UtcDateUtils.getFullUtcDateFormat(locale).format(new Date(date)));
        }
      } else {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          locale = Locale.getDefault();
          tv.setContentDescription(UtcDateUtils.getIcuSkeletonFormat("yMMMEd", locale).format(new Date(date)));
        } else {
          locale = Locale.getDefault();
          tv.setContentDescription(UtcDateUtils.getFullUtcDateFormat(locale).format(new Date(date)));
        }
      }

      tv.setVisibility(View.VISIBLE);
      tv.setEnabled(true);
    }

    // Padding positions return here without any decoration.
    final Long dayValue = getItem(position);
    if (dayValue == null) {
      return tv;
    }

    // Days that fail constraints.d.h are disabled and get the invalidDay style.
    if (constraints.d.h(dayValue)) {
      tv.setEnabled(true);
      // Both values pass through stripTimeMillis, so only the day decides the match. The first
      // match applies selectedDay and returns, which takes precedence over the today style.
      final Iterator<Long> iterator = selector.w().iterator();
      while (iterator.hasNext()) {
        final long l = iterator.next();
        if (UtcDateUtils.stripTimeMillis(dayValue) == UtcDateUtils.stripTimeMillis(l)) {
          dayDecorator.selectedDay.applyTo(tv);
          return tv;
        }
      }
      // This compares exact milliseconds with todayCalendar(), without stripping the time.
      if (UtcDateUtils.todayCalendar().getTimeInMillis() == dayValue) {
        dayDecorator.today.applyTo(tv);
      } else {
        dayDecorator.day.applyTo(tv);
      }
    } else {
      tv.setEnabled(false);
      dayDecorator.invalidDay.applyTo(tv);
    }

    return tv;
  }
}
