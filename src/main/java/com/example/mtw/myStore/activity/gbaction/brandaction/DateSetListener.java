/*
 * Writes a picked date into a TextView as yyyy/MM/dd. It then leaves the activity's shared
 * localCalendar either on that date or, when defaultTime is false, six days before it.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.example.mtw.customview.CalendarDatePickerDialog;

import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final Activity_Brand_ActionGB activity;
    final TextView textView;
    final Boolean defaultTime;

    DateSetListener(Activity_Brand_ActionGB activity, TextView textView, Boolean defaultTime) {
        this.activity = activity;
        this.textView = textView;
        this.defaultTime = defaultTime;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        activity.dayOfMonth = dayOfMonth;
        // The picker's month is zero-based, like Calendar.MONTH, so it is set without adjustment.
        activity.localCalendar.set(Calendar.YEAR, year);
        activity.localCalendar.set(Calendar.MONTH, month);
        activity.localCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        textView.setText(CalendarDatePickerDialog.clanderTodatetime(
                activity.localCalendar, "yyyy/MM/dd"));

        // The calendar is set again after the text is written. With defaultTime false, picking day
        // 10 leaves it on day 4, and picking day 3 gives day -3, which the calendar's default
        // lenient handling rolls into the previous month.
        activity.localCalendar.set(Calendar.YEAR, year);
        activity.localCalendar.set(Calendar.MONTH, month);
        // defaultTime is a Boolean object, so a null value throws when it is unboxed here.
        if (defaultTime)
            activity.localCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        else
            activity.localCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth - 6);
    }
}
