package com.umeng.pro;

import android.view.View;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.Month;

public class bb0 implements View.OnClickListener {

  public final cb0 b;
  public final int a;

  public bb0(cb0 owner, int monthIndex) {
    this.b = owner;
    this.a = monthIndex;
  }

  @Override
  public void onClick(View v) {
    // Built from the month index captured at construction. Out-of-range months are clamped below.
    Month clickedMonth = Month.a(a, b.a.e_5.c);

    // Make sure that the month user selected is between bounds
    CalendarConstraints constraints = b.a.d;
    if (clickedMonth.compareTo(constraints.a) < 0) {
      // Months equal to a bound are kept. Earlier or later ones become that bound.
      clickedMonth = constraints.a;
    } else if (clickedMonth.compareTo(constraints.b) > 0) {
      clickedMonth = constraints.b;
    }
    // Set the current month
    b.a.a(clickedMonth);
    // Switch back to day mode
    b.a.a(ia0.e.DAY);
  }

}
