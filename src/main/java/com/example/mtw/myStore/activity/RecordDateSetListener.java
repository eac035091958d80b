/*
 * Applies a date picked in the record screen's dialog. Only the year and month are kept in the
 * activity's localCalendar, and et_date shows them as "yyyy/MM".
 */
package com.example.mtw.myStore.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.mtw.customview.CalendarDatePickerDialog;

import java.util.Calendar;

class RecordDateSetListener implements DatePickerDialog.OnDateSetListener {
	final Activity_Caiwu_Record activity;

	RecordDateSetListener(Activity_Caiwu_Record activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// 更新日期
		activity.localCalendar.set(Calendar.DAY_OF_MONTH, 1);
		activity.localCalendar.set(Calendar.YEAR, year);
		activity.localCalendar.set(Calendar.MONTH, monthOfYear);
		activity.et_date.setText(CalendarDatePickerDialog.clanderTodatetime(
				activity.localCalendar, "yyyy/MM"));
	}

}
