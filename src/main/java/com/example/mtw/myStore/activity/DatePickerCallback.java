/*
 * Receives dates from the picker and keeps the activity's start and end Calendars within a 7–30
 * day campaign window. For a "start" pick it rejects past times, stores the start and pulls the
 * end back inside the window, then refreshes both date fields. For an "end" pick it rejects a
 * length outside the window with a toast and leaves endTime unchanged.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.CalendarDatePickerDialog;
import com.example.mtw.customview.dialog.TimeSelectListener;
import com.example.mtw.util.ToastManager;

import java.util.Calendar;

class DatePickerCallback implements TimeSelectListener {final Activity_LieBianHongBaoAdd activity;

	DatePickerCallback(Activity_LieBianHongBaoAdd activity) {
		this.activity=activity;
	}

	@Override
	public void onPost(Calendar calendar, Object tag) {
		// Tags other than "start" and "end" fall through and do nothing.
		if (tag.equals("start")) {
			// 开始时间
			if (calendar.getTimeInMillis() <= Calendar.getInstance()
					.getTimeInMillis()){
				ToastManager.showToast("开始时间不能为过去时间");
			} else {
				activity.startTime.setTime(calendar.getTime());

				// The end is moved instead of rejected. For example, with a start of the 10th and
				// an end of the 12th, the end becomes the 17th; an end on the 20th of the next
				// month becomes start plus 30 days plus 1 ms.
				if (activity.endTime.getTimeInMillis()
						- activity.startTime.getTimeInMillis() < 7l * 24 * 3600 * 1000) {
					activity.endTime.setTimeInMillis(activity.startTime.getTimeInMillis()
                            + 7l * 24 * 3600 * 1000);
				} else if (activity.endTime.getTimeInMillis()
						- activity.startTime.getTimeInMillis() > 30l * 24 * 3600 * 1000 + 1) {

					activity.endTime.setTimeInMillis(activity.startTime.getTimeInMillis()
                            + 30l * 24 * 3600 * 1000 + 1);

				}
                activity.et_date_end.setText(CalendarDatePickerDialog.clanderTodatetime(activity.endTime,
						"yyyy/MM/dd"));
                activity.et_date_start.setText(CalendarDatePickerDialog.clanderTodatetime(
                        activity.startTime, "yyyy/MM/dd"));

			}

		} else if (tag.equals("end")) {
			// Unlike the start branch, an out-of-range end is only reported and is not clamped.
			if (calendar.getTimeInMillis()
					- activity.startTime.getTimeInMillis() < 7l * 24 * 3600 * 1000) {
				ToastManager.showToast("活动周期必须大于7天");

			} else if ((calendar.getTimeInMillis()
					- activity.startTime.getTimeInMillis() > 30l * 24 * 3600 * 1000 + 1)) {
				ToastManager.showToast("活动周期不能大于30天");
			} else {
				activity.endTime.setTime(calendar.getTime());
				activity.et_date_end.setText(CalendarDatePickerDialog.clanderTodatetime(calendar,
						"yyyy/MM/dd"));
			}
		}
	}
}
