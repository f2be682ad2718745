package com.umeng.pro;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * Abstract watcher that parses every edit with dateFormat, sets or clears the error on
 * textInputLayout, and reports through onValidDate or onInvalidDate. Only onTextChanged does any
 * work.
 */
public abstract class DateTextWatcher implements TextWatcher {

  /** Store the format that is expected for the dates to be handled. */
  public final String format;

  /** A {@link DateFormat} used to parse the text into a date. */
  public final DateFormat dateFormat;

  /** Store the text input layout which is displaying the text that will be watched. */
  @NonNull public final TextInputLayout textInputLayout;

  /** Store the constraints used to validate the dates. */
  public final CalendarConstraints constraints;

  /** The message to display when the date being entered is beyond the allowed date range. */
  public final String outOfRangeMessage;

  /** Sets a {@link DateFormat} and a {@link TextInputLayout} to be validated. */
  public DateTextWatcher(
      String textInputFormat,
      DateFormat inputFormat,
      @NonNull TextInputLayout textInput,
      CalendarConstraints calendarConstraints) {
    format = textInputFormat;
    dateFormat = inputFormat;
    textInputLayout = textInput;
    constraints = calendarConstraints;
    // Read once here and later used as a format string with one argument, the out-of-range date.
    outOfRangeMessage = textInput.getContext().getString(R.string.mtrl_picker_out_of_range);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
    // Empty text clears the error and reports no date.
    if (TextUtils.isEmpty(s)) {
      textInputLayout.setError(null);
      onValidDate(null);
      return;
    }

    try {
      // Throws ParseException when the start of the text can't be parsed, which is the only
      // failure caught below.
      Date date = dateFormat.parse(s.toString());
      // Cleared first so an earlier error never stays on screen. The out-of-range branch sets its
      // own message.
      textInputLayout.setError(null);
      long dateInMillis = date.getTime();
      // Valid for the validator and between the first day of the start month and the last day of the end month.
      if (constraints.d.h(dateInMillis)
          && constraints.a.a(1) <= dateInMillis
          && dateInMillis <= constraints.b.a(constraints.b.f)) {
        // Reports epoch milliseconds. Only empty text reports null.
        onValidDate(date.getTime());
      } else {
        textInputLayout.setError(
            String.format(outOfRangeMessage, Logger4.a(dateInMillis)));
        onInvalidDate();
      }
    } catch (ParseException e) {
      String invalidFormatError = textInputLayout.getContext().getString(R.string.mtrl_picker_invalid_format);
      String formatString = textInputLayout.getContext().getString(R.string.mtrl_picker_invalid_format_use);
      String exampleString = textInputLayout.getContext().getString(R.string.mtrl_picker_invalid_format_example);
      // The error has three lines: the invalid-format text, the expected pattern, and today's date
      // written with dateFormat as an example.
      String exampleUse = String.format(formatString, format);
      String exampleDate = String.format(exampleString, dateFormat.format(new Date(UtcDateUtils
          .todayCalendar().getTimeInMillis())));
      String errorMessage = invalidFormatError + "\n" + exampleUse + "\n" + exampleDate;
      textInputLayout.setError(errorMessage);
      // Takes no argument, so a listener can't tell a format error from a range error.
      onInvalidDate();
    }
  }

  @Override
  public void afterTextChanged(Editable s) {}

  /** Method that will run when a valid date is entered onto the text field. */
  public abstract void onValidDate(@Nullable Long day);

  /** Method that will run when an invalid date is entered onto the text field. */
  public abstract void onInvalidDate();
}
