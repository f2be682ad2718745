/*
 * Shows the time left until local midnight as HH:MM:SS, rebuilt by PeriodicRefreshTextView on each
 * refresh.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import com.umeng.pro.PeriodicRefreshTextView;

import java.util.Calendar;

public final class ModuleDailyCountDownTextView extends PeriodicRefreshTextView {
  public ModuleDailyCountDownTextView(Context context) {
    this(context, null);
  }

  public ModuleDailyCountDownTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ModuleDailyCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public long getIntervalInSec() {
    // Returns 1000 to the superclass as the refresh interval.
    return 1000L;
  }

  @Override
  public String getTextToShow() {
    Calendar calendar = Calendar.getInstance();
    // Each field is subtracted from its maximum, so at 14:05:30 the parts are 9, 54 and 29, shown
    // as "09:54:29", and 23:59:59 gives "00:00:00".
    int leftSecond = 59 - calendar.get(Calendar.SECOND);
    int leftMinute = 59 - calendar.get(Calendar.MINUTE);
    int leftHour = 23 - calendar.get(Calendar.HOUR_OF_DAY);

    String formattedLeftSecond = String.valueOf(leftSecond);
    String formattedLeftMinute = String.valueOf(leftMinute);
    String formattedLeftHour = String.valueOf(leftHour);

    // Values under 10 get a leading zero so each part keeps two digits.
    if (leftSecond < 10) {
      formattedLeftSecond = "0" + leftSecond;
    }

    if (leftMinute < 10) {
      formattedLeftMinute = "0" + leftMinute;
    }

    if (leftHour < 10) {
      formattedLeftHour = "0" + leftHour;
    }

    return formattedLeftHour + ":" + formattedLeftMinute + ":" + formattedLeftSecond;
  }
}
